/*
 * Binds property-fee coupons into rows showing the count, title, discount, validity and minimum
 * spend. With limitNum 2, discountMoney 10 and minimumMoney 100, a row shows "x2", "¥10" and
 * "满100可用", and the dates are joined as "start~end".
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;

public class ListFeePayCouponAdapter extends BaseQuickAdapter<CouponWYResponse.DataBean,BaseViewHolder>{

    public ListFeePayCouponAdapter() {
        super(R.layout.listitem_feepay_coupon,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponWYResponse.DataBean item) {
        helper.setText(R.id.tv_coupun_num,"x"+item.getLimitNum())
                .setText(R.id.tv_coupon_title,item.getCouponTitle())
                .setText(R.id.tv_coupon_discountMoney,"¥" +item.getDiscountMoney())
                .setText(R.id.tv_coupon_time,item.getStartDate()+"~"+item.getEndDate())
                .setText(R.id.tv_coupon_minimumMoney,"满"+item.getMinimumMoney()+"可用");
    }
}
