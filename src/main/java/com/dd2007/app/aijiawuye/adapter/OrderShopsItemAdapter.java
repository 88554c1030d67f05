/*
 * Binds each goods line of an order into the item_orders_shop row. Price, title, quantity, spec
 * and stock message go in as text, a refund label gets text, color and outline drawable from
 * getRefundState(), and the picture is loaded with Glide. A non-empty stock message swaps the
 * price block for that message and greys the title. Taps on the refund label are passed on as
 * child clicks to the adapter's OnItemChildClickListener, which OrdersItemAdapter uses to open
 * refund screens.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.annotation.SuppressLint;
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
import com.dd2007.app.aijiawuye.MVP.activity.shop.confirm_orders.ConfirmOrdersContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;

public class OrderShopsItemAdapter extends BaseQuickAdapter<CosOrderInfoBean.ItemsBean, BaseViewHolder> {
    private boolean isSelect = false;
    private ConfirmOrdersContract.View mView;

    /**
     * No-argument form used by OrdersItemAdapter for each nested goods list; isSelect stays false
     * and mView stays null.
     */
    public OrderShopsItemAdapter() {
        super(R.layout.item_orders_shop);
    }

    public OrderShopsItemAdapter(boolean isSelect, ConfirmOrdersContract.View mView) {
        super(R.layout.item_orders_shop);
        this.isSelect = isSelect;
        this.mView = mView;
    }

    /**
     * Runs on every bind, including binds of recycled views, so each view whose state depends on
     * the item is set on both sides of every branch below.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean.ItemsBean item) {
        helper.getAdapterPosition();
        // The row's own context is given to Glide, so the image request follows that screen's
        // lifecycle.
        Context context = helper.itemView.getContext();
        //单价
        helper.setText(R.id.tv_price, "¥" + item.getItemPrice());
        //标题
        helper.setText(R.id.tv_shopIntro, item.getItemInfo());
        //数量
        helper.setText(R.id.tv_count, "x" + item.getItemNum());
        //规格
        helper.setText(R.id.tv_specifications, item.getItemType());
        //库存不足
        helper.setText(R.id.tv_stock, item.getMsg());

        //退款标签
        TextView tvRefundState = helper.getView(R.id.tv_refund_state);
        int refundState = item.getRefundState();//-2正常   -1申请退款  0退款中  1退款成功 2退款关闭

        // Each known state sets visibility, text, color and background together, so a recycled
        // label never keeps another item's look.
        if (refundState == -2) {
            tvRefundState.setVisibility(View.GONE);
        } else if (refundState == -1) {
            // For -1 the text, color and a green background matching the text color are set.
            tvRefundState.setVisibility(View.VISIBLE);
            tvRefundState.setText("申请退款");
            tvRefundState.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.themeGreen));
            tvRefundState.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_green));
        } else if (refundState == 0) {
            tvRefundState.setVisibility(View.VISIBLE);
            tvRefundState.setText("退款中");
            tvRefundState.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.themeRed));
            tvRefundState.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_red));
        } else if (refundState == 1) {
            tvRefundState.setVisibility(View.VISIBLE);
            tvRefundState.setText("退款成功");
            tvRefundState.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.themeGreen));
            tvRefundState.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_green));
        } else if (refundState == 2) {
            tvRefundState.setVisibility(View.VISIBLE);
            tvRefundState.setText("退款关闭");
            tvRefundState.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.grayC3));
            tvRefundState.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_gray));
        }else {
            tvRefundState.setVisibility(View.GONE);
        }


        BaseApplication.getUser_2().getMobileToken();
        RelativeLayout tl_price_home = helper.getView(R.id.tl_price_home);
        TextView tv_stock = helper.getView(R.id.tv_stock);
        // Null or empty message: black title, price block shown, stock text hidden. Otherwise
        // black_99 title, price block hidden, stock text shown.
        if (TextUtils.isEmpty(item.getMsg())) {
            helper.setTextColor(R.id.tv_shopIntro, mContext.getResources().getColor(R.color.black));
            tl_price_home.setVisibility(View.VISIBLE);
            tv_stock.setVisibility(View.GONE);
        } else {
            helper.setTextColor(R.id.tv_shopIntro, mContext.getResources().getColor(R.color.black_99));
            tl_price_home.setVisibility(View.GONE);
            tv_stock.setVisibility(View.VISIBLE);
        }

        ImageView ivShopPic = helper.getView(R.id.iv_shopPic);
        // The same mipmap serves as placeholder and error image, so a null path or failed load
        // both show it.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site);
        options.error(R.mipmap.site);
        Glide.with(context).load(item.getItemPath()).apply(options).into(ivShopPic);


        // Lets the enclosing adapter get taps on the refund label through
        // setOnItemChildClickListener, with the position of the goods line.
        helper.addOnClickListener(R.id.tv_refund_state);
    }
}
