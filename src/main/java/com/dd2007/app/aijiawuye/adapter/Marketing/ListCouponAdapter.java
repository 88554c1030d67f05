/*
 * Fills a row of a usable or unusable coupon list from a coupon bean: amount, minimum spend,
 * coupon kind, validity text and shop name. A tap on the go button is reported to the host through
 * the base adapter's child click callback.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;

/**
 * 优惠券列表适配器（可用、不可用）
 *
 */
public class ListCouponAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {

    public ListCouponAdapter(){
        super(R.layout.listitem_coupon,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, PreferentialListBean item) {
        String couponType="";
        String couponTime="";
        // Types 1, 2 and 3 map to shop, product and platform coupons; any other value leaves the
        // kind label empty.
        switch (item.getPreferentialType()){
            case 1:
                couponType="店铺优惠券";
                break;
            case 2:
                couponType="商品优惠券";
                break;
            case 3:
                couponType="平台优惠券";
                break;
        }
        // Effective mode "2" means validity counted from receipt, e.g. 7 days gives "领取后7天有效"; any
        // other mode shows the fixed start-end range.
        if (item.getCouponEffective().equals("2")){
            couponTime="领取后"+item.getCeDateNum()+"天有效";
        }else {
            couponTime=item.getStartDate()+"-"+item.getEndDate();
        }

        // Minimum spend is phrased as a threshold, e.g. 100 gives "满100可用".
        helper.setText(R.id.tv_preferentialAmount,"¥"+item.getPreferentialAmount())
                .setText(R.id.tv_preferentialName,"满"+item.getMinimumAmount()+"可用")
                .setText(R.id.tv_preferentialType,couponType)
                .setText(R.id.tv_preferentialTime,couponTime)
                .setText(R.id.tv_shopName,item.getShopName());

        helper.addOnClickListener(R.id.tv_goto);
    }
}
