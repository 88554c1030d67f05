/*
 * Binds goods lines for a refund logistics view. Each row shows name, unit price, count, type and
 * subtotal text, plus a goods image loaded by Glide with the options from AppTools. It uses the
 * same row layout as ListOrderRefundViceNewAdapter but always shows the subtotal.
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
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundLogisticsListBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

public class ListOrderRefundLogisticsViewAdapter extends BaseQuickAdapter<RefundLogisticsListBean.DataBean.ItemBean, BaseViewHolder> {

    private final Context context;
    /**
     * Set by the owner through setParentPosition and read back through getParentPos; binding
     * itself never reads it.
     */
    private int parentPos;

    public ListOrderRefundLogisticsViewAdapter(Context context) {
        super(R.layout.listitem_order_vice_new, null);
        this.context = context;
    }

    public void setParentPosition(int parentPos) {
        this.parentPos = parentPos;
    }

    public int getParentPos() {
        return parentPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundLogisticsListBean.DataBean.ItemBean item) {
        helper.setText(R.id.tv_product_name, item.getItemInfo())
                .setText(R.id.tv_product_money, "¥" + item.getItemPrice())
                .setText(R.id.tv_product_num, "x" + item.getItemNum())
                .setText(R.id.tv_product_size, item.getItemType());

        // The subtotal view is made visible on every bind, e.g. an item subtotal of 20 shows
        // "￥20".
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText("￥" + item.getItemSubtotal());
        tvPrice.setVisibility(View.VISIBLE);

        ImageView goods_img = helper.getView(R.id.iv_goods_icon);
        Glide.with(context).load(item.getItemPath()).apply(AppTools.getOptions()).into(goods_img);
    }
}
