/*
 * Lists goods a user can pick for a refund, each with a checkbox stored on the bean's cb_Select
 * flag. The checkbox is enabled only for refund states -1 and 2. Other states show it disabled, so
 * their flag cannot be changed here.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundQueryGoodsBean;

/**
 * 选择申请退款的商品
 */
public class RefundCompileAdapter extends BaseQuickAdapter<RefundQueryGoodsBean.DataBean, BaseViewHolder> {


    public RefundCompileAdapter() {
        super(R.layout.listitem_refund_compile, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RefundQueryGoodsBean.DataBean item) {

        helper.setText(R.id.tv_product_name, item.getItemInfo())
                .setText(R.id.tv_product_size, "规格：" + item.getItemType())
                .setText(R.id.tv_product_num, "x" + item.getItemNum())
                .setText(R.id.tv_product_price, "￥" + item.getItemPrice());


        ImageView iv_goods_icon = helper.getView(R.id.iv_goods_icon);
        Glide.with(BaseApplication.getContext()).load(item.getItemPath()).into(iv_goods_icon);

        //多选框
        final CheckBox cb_select = helper.getView(R.id.cb_select);
        // Set before the click listener; setChecked does not fire onClick, so rebinding does not
        // flip the bean's flag.
        cb_select.setChecked(item.isCb_Select());
        cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles both the checkbox and the bean flag, so the two stay in step as
                // long as they started equal.
                if (item.isCb_Select()) {
                    item.setCb_Select(false);
                } else {
                    item.setCb_Select(true);
                }
            }
        });

        //设置多选框是否可用

        boolean canStatus = false;

        // Only states -1 and 2 enable selection; every other value leaves canStatus false.
        if (item.getRefundState() == -1) {
            canStatus = true;
        }

        if (item.getRefundState() == 2) {
            canStatus = true;
        }

        if (canStatus) {
            cb_select.setEnabled(true);
        } else {
            cb_select.setEnabled(false);
        }

    }
}
