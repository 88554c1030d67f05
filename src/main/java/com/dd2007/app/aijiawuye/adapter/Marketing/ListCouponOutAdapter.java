/*
 * Fills a row of the expired or used coupon list, with the same amount, threshold, kind, validity
 * and shop fields as the usable list, and adds a stamp image chosen from the coupon's state. No
 * taps are registered here, so these rows only display data.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;

/**
 * 优惠券列表适配器（过期、已使用）
 *
 */
public class ListCouponOutAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {

    public ListCouponOutAdapter(){
        super(R.layout.listitem_coupon_out,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, PreferentialListBean item) {
        Context context = helper.itemView.getContext();
        String couponType="";
        String couponTime="";
        // Kinds 1, 2 and 3 become shop, product and platform labels; other values keep the label
        // empty.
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
        // Mode "2" shows days valid after receipt, e.g. 3 gives "领取后3天有效"; otherwise the start and
        // end dates are joined with "-".
        if (item.getCouponEffective().equals("2")){
            couponTime="领取后"+item.getCeDateNum()+"天有效";
        }else {
            couponTime=item.getStartDate()+"-"+item.getEndDate();
        }

        helper.setText(R.id.tv_preferentialAmount,"¥"+item.getPreferentialAmount())
                .setText(R.id.tv_preferentialName,"满"+item.getMinimumAmount()+"可用")
                .setText(R.id.tv_preferentialType,couponType)
                .setText(R.id.tv_preferentialTime,couponTime)
                .setText(R.id.tv_shopName,item.getShopName());

        ImageView iv_coupon_type = helper.getView(R.id.iv_coupon_type);
        // State 3 selects the expired stamp and state 2 the used stamp; any other state sets no
        // image here, leaving what the layout or the previous bind set.
        if (item.getStateX()==3){
            iv_coupon_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_coupon_out));
        }else if (item.getStateX()==2){
            iv_coupon_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_coupon_use));
        }
    }
}
