/*
 * Shows a list of coupons from MyCouponBean.DataBean items, each row drawn from the
 * listitem_coupon layout. convert hands each item to convertCoupon, which fills the quantity,
 * registers the two clickable children and then picks a renderer by coupon type. Shop coupons
 * ("1") and the other type ("2") read different fields and use different codes for the use state.
 * Both renderers write into recycled views, so a state value outside the handled cases leaves
 * whatever the previous row put there.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyCouponBean;

public class ListCouponAdapter extends BaseQuickAdapter {

    /**
     * Starts with no data; the list is supplied later through the base adapter's data methods.
     */
    public ListCouponAdapter() {
        super(R.layout.listitem_coupon, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every item in the data list is a MyCouponBean.DataBean; any other type
        // fails here with a ClassCastException.
        convertCoupon(helper, (MyCouponBean.DataBean) item);
    }

    protected void convertCoupon(BaseViewHolder helper, MyCouponBean.DataBean item) {

        helper.setText(R.id.tv_coupon_num, "x" + item.getNum());
        // Taps on the use button and the shop name are reported through the base adapter's child
        // click listener, so the hosting screen decides what each tap does.
        helper.addOnClickListener(R.id.tv_use).addOnClickListener(R.id.tv_shop_name);
        // A type other than "1" or "2" fills only the quantity, and a null type throws a
        // NullPointerException, as a switch on a null String does.
        switch (item.getCouponType()) {
            case "1":
                convertShopCoupon(helper, item);
                break;
            case "2":
                convertYysCoupon(helper, item);
                break;
        }
    }

    private void convertShopCoupon(BaseViewHolder helper, MyCouponBean.DataBean item) {
        TextView tv_use = (TextView) helper.getView(R.id.tv_use);
        RelativeLayout rl_coupon = (RelativeLayout) helper.getView(R.id.rl_coupon);
        // The demand text embeds the minimum amount, so a minMoney of "50" reads 订单满50元可以使用, and
        // the period is the start and stop values joined by "~".
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_coupon_name, item.getTitle())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_coupon_demand, "订单满" + item.getMinMoney() + "元可以使用")
                .setText(R.id.tv_coupon_time, item.getStartTime() + "~" + item.getStopTime());

        // "0" shows a green use button on the normal background; "1" (used) and "2" (expired) turn
        // both gray and blank the validity period set above.
        switch (item.getCoupenUsed()) {
            case "0":
                tv_use.setText("立即使用");
                tv_use.setBackgroundResource(R.drawable.shape_solid_green_radius2);
                rl_coupon.setBackgroundResource(R.mipmap.coupon_item_bg);
                break;
            case "1":
                tv_use.setText("已使用");
                tv_use.setBackgroundResource(R.drawable.shape_solid_gray_radius2);
                rl_coupon.setBackgroundResource(R.mipmap.coupon_item_bg_no);
                helper.setText(R.id.tv_coupon_time, "");
                break;
            case "2":
                tv_use.setText("已过期");
                tv_use.setBackgroundResource(R.drawable.shape_solid_gray_radius2);
                rl_coupon.setBackgroundResource(R.mipmap.coupon_item_bg_no);
                helper.setText(R.id.tv_coupon_time, "");
                break;
        }
    }

    private void convertYysCoupon(BaseViewHolder helper, MyCouponBean.DataBean item) {
        TextView tv_use = (TextView) helper.getView(R.id.tv_use);
        RelativeLayout rl_coupon = (RelativeLayout) helper.getView(R.id.rl_coupon);
        helper.setText(R.id.tv_shop_name, item.getYysName())
                .setText(R.id.tv_coupon_name, item.getCouponTitle())
                .setText(R.id.tv_money, item.getDiscountMoney() + "")
                .setText(R.id.tv_coupon_demand, "订单满" + item.getMinimumMoney() + "元可以使用")
                .setText(R.id.tv_coupon_time, "");
        // For this type "2" means usable, "1" used and "3" expired. This branch leaves the
        // validity period view blank.
        switch (item.getUseSign()) {
            case "1":
                tv_use.setText("已使用");
                tv_use.setBackgroundResource(R.drawable.shape_solid_gray_radius2);
                rl_coupon.setBackgroundResource(R.mipmap.coupon_item_bg_no);
                break;
            case "2":
                tv_use.setText("立即使用");
                tv_use.setBackgroundResource(R.drawable.shape_solid_green_radius2);
                rl_coupon.setBackgroundResource(R.mipmap.coupon_item_bg);
                break;
            case "3":
                tv_use.setText("已过期");
                tv_use.setBackgroundResource(R.drawable.shape_solid_gray_radius2);
                rl_coupon.setBackgroundResource(R.mipmap.coupon_item_bg_no);
                break;
        }
    }
}
