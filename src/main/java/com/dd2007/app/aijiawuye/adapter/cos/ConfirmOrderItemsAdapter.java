/*
 * Binds one goods line of an order: price, description, quantity, spec, stock message, delivery
 * label, refund badge and product image. The image is loaded with Glide. The refund badge is
 * registered as a child click, so the enclosing order adapter decides from the item's refund state
 * what the tap does. When the item carries a message, the description turns grey and the message
 * line is shown.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopItemsBean;

public class ConfirmOrderItemsAdapter extends BaseQuickAdapter<CosOrderShopItemsBean, BaseViewHolder> {


    public ConfirmOrderItemsAdapter() {
        super(R.layout.item_orders_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderShopItemsBean item) {
        int position = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_price, "¥" + item.getItemPrice())
                .setText(R.id.tv_shopIntro, item.getItemInfo())
                .setText(R.id.tv_count, "x" + item.getItemNum())
                .setText(R.id.tv_specifications, item.getItemType())
                .setText(R.id.tv_stock, item.getMsgX());
        // 快递方式
        TextView tvDistribution = helper.getView(R.id.tv_distribution);
        tvDistribution.setVisibility(View.VISIBLE);
        // Delivery codes other than 1, 2 and 3 leave the label empty, so a recycled row never
        // keeps another item's text.
        String delivery = "";
        switch (item.getDelivery()) {
            case "1":
                delivery = "快递";
                break;
            case "2":
                delivery = "到店";
                break;
            case "3":
                delivery = "上门";
                break;
        }
        helper.setText(R.id.tv_distribution, delivery);
        // 申请售后状态
        TextView tvRefundState = helper.getView(R.id.tv_refund_state);
        // Each visible state sets text, colour and outline together, so a recycled row cannot mix
        // styles from another state. States -1 and 1 use green, 0 uses red and 2 uses grey. State
        // -2 or any unknown value hides the badge.
        switch (item.getRefundState()) {
            case -2:    //没有售后权限
                tvRefundState.setVisibility(View.GONE);
                break;
            case -1:    //有权限无申请
                tvRefundState.setVisibility(View.VISIBLE);
                tvRefundState.setText("申请退款");
                tvRefundState.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.themeGreen));
                tvRefundState.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_green));
                break;
            case 0:    //退款申请中
                tvRefundState.setVisibility(View.VISIBLE);
                tvRefundState.setText("退款中");
                tvRefundState.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.themeRed));
                tvRefundState.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_red));
                break;
            case 1:    //退款成功
                tvRefundState.setVisibility(View.VISIBLE);
                tvRefundState.setText("退款成功");
                tvRefundState.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.themeGreen));
                tvRefundState.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_green));
                break;
            case 2:    //退款关闭
                tvRefundState.setVisibility(View.VISIBLE);
                tvRefundState.setText("退款关闭");
                tvRefundState.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.grayC3));
                tvRefundState.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_gray));
                break;
            default:
                tvRefundState.setVisibility(View.GONE);
                break;
        }
        BaseApplication.getUser_2().getMobileToken();
        RelativeLayout tlPriceHome = helper.getView(R.id.tl_price_home);
        TextView tvStock = helper.getView(R.id.tv_stock);

        // 没有提示信息
        if (TextUtils.isEmpty(item.getMsgX())) {
            helper.setTextColor(R.id.tv_shopIntro, mContext.getResources().getColor(R.color.black));
            tlPriceHome.setVisibility(View.VISIBLE);
            tvStock.setVisibility(View.GONE);
        } else {
            helper.setTextColor(R.id.tv_shopIntro, mContext.getResources().getColor(R.color.black_99));
            tlPriceHome.setVisibility(View.VISIBLE);
            tvStock.setVisibility(View.VISIBLE);

        }
        ImageView ivShopPic = helper.getView(R.id.iv_shopPic);
        // The same placeholder is used for loading and for failure, so a missing image path still
        // shows a picture.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site);
        options.error(R.mipmap.site);
        Glide.with(context).load(item.getItemPath()).apply(options).into(ivShopPic);

        // Taps on the badge reach the parent adapter's child-click listener, which reads
        // refundState to choose between applying for a refund and viewing its details.
        helper.addOnClickListener(R.id.tv_refund_state);    // 退款按钮
    }
}
