/*
 * Binds refunded goods lines inside a refund row: name, unit price, count, type and a Glide-loaded
 * image. A subtotal is shown only in mode 1. ListOrderRefundAdapter creates one per row with the
 * one-argument constructor and sets the parent row's position on it.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

public class ListOrderRefundViceNewAdapter extends BaseQuickAdapter<OrderRefundListBean.DataBean.ItemsBean, BaseViewHolder> {

    private final Context context;
    /**
     * 0 unless set by the two-argument constructor; only 1 makes the subtotal visible.
     */
    private int type;
    /**
     * Parent row's adapter position as given by setParentPosition; returned unchanged by
     * getParentPos.
     */
    private int parentPos;

    public ListOrderRefundViceNewAdapter(Context context) {
        super(R.layout.listitem_order_vice_new, null);
        this.context = context;
    }

    public ListOrderRefundViceNewAdapter(Context context, int type) {
        super(R.layout.listitem_order_vice_new, null);
        this.context = context;
        this.type = type;
    }

    public void setParentPosition(int parentPos) {
        this.parentPos = parentPos;
    }

    public int getParentPos() {
        return parentPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundListBean.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_product_name, item.getItemInfo())
                .setText(R.id.tv_product_money, "¥" + item.getItemPrice())
                .setText(R.id.tv_product_num, "x" + item.getItemNum())
                .setText(R.id.tv_product_size, item.getItemType());

        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText("￥" + item.getItemSubtotal());
        // The text is set even when hidden; GONE removes the view from the layout, so in mode 0
        // the row leaves no space for a subtotal.
        if (type == 1){
            tvPrice.setVisibility(View.VISIBLE);
        }else {
            tvPrice.setVisibility(View.GONE);
        }

        ImageView goods_img = helper.getView(R.id.iv_goods_icon);
        Glide.with(context).load(item.getItemPath()).apply(AppTools.getOptions()).into(goods_img);


    }
}
