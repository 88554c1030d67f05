package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

//订单子列表(新)
public class ListOrderViceNewAdapter extends BaseQuickAdapter<CosOrderInfoBean.ItemsBean, BaseViewHolder> {
    private final Context context;
    /**
     * Position of the owning order card, set by ListOrderNewAdapter at bind time; it stays 0
     * unless set.
     */
    private int parentPos;  //父级position

    /**
     * The given context is kept for Glide, because rows load images with it rather than with the
     * item view's context.
     */
    public ListOrderViceNewAdapter(Context context) {
        super(R.layout.listitem_order_vice_new, null);
        this.context = context;
    }

    public void setParentPosition(int pos) {
        this.parentPos = pos;
    }

    public int getParentPos() {
        return parentPos;
    }


    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean.ItemsBean item) {
        helper.setText(R.id.tv_product_name, item.getItemInfo())
                .setText(R.id.tv_product_money, "¥" + item.getItemPrice())
                .setText(R.id.tv_product_num, "x" + item.getItemNum())
                .setText(R.id.tv_product_size, item.getItemType());

        final ImageView img_search = helper.getView(R.id.iv_goods_icon);

        // Loading into the reused ImageView replaces that view's previous request.
        Glide.with(context).load(item.getItemPath())
                .apply(AppTools.getOptions())
                .into(img_search);

    }
}
