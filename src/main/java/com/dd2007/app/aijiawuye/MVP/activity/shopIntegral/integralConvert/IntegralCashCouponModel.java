/*
 * Issues the two coupon-exchange requests as POSTs to the Market endpoints: one looks up an offer
 * by preferentialId, the other redeems by couponId. Each method builds and executes its request
 * and leaves parsing of the reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConvert;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class IntegralCashCouponModel extends BaseModel implements IntegralCashCouponContract.Model {
    public IntegralCashCouponModel(String className) {
        super(className);
    }

    @Override
    public void queryIntegralPreferentialById(String preferentialId, BasePresenter<IntegralCashCouponContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.queryIntegralPreferentialById)
                .addParams("preferentialId",preferentialId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void userReceiveCoupon(String couponId, BasePresenter<IntegralCashCouponContract.View>.MyStringCallBack myStringCallBack) {
        // The parameter key is couponId even though the value passed in is an offer id taken from
        // the detail reply.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.userReceiveCoupon)
                .addParams("couponId",couponId)
                .build()
                .execute(myStringCallBack);
    }
}
