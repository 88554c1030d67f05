/*
 * Sends the coupon requests as POST calls built by BaseModel. Each goes to a UrlStore.Market
 * address with one form parameter and hands the raw reply to the caller's callback without parsing
 * it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class CouponModel extends BaseModel implements CouponContract.Model{
    public CouponModel(String className) {
        super(className);
    }

    @Override
    public void queryCoupon(String state, BasePresenter<CouponContract.View>.MyStringCallBack callBack) {
        // state passes through unchanged; the activities send "0" and "1".
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.haveReceivedCoupon)
                .addParams("state", state)
                .build()
                .execute(callBack);
    }

    @Override
    public void checkCouponUse(String couponId,BasePresenter<CouponContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.userReceiveCoupon)
                .addParams("couponId",couponId)
                .build()
                .execute(callBack);
    }

}
