/*
 * Sends the coupon item request. It builds a POST with the base model's helper to
 * UrlStore.Market.preferentialOfItemSpu, with the coupon id as the only parameter, preferentialId.
 * The raw response goes to the caller's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class CouponShopModel extends BaseModel
        implements CouponShopContract.Model{
    /**
     * The activity name is handed to BaseModel unchanged.
     */
    public CouponShopModel(String activityName) {
        super(activityName);
    }

    @Override
    public void preferentialOfItemSpu(String preferentialId, BasePresenter<CouponShopContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST().url(UrlStore.Market.preferentialOfItemSpu)
                .addParams("preferentialId", preferentialId)
                .build()
                .execute(callBack);
    }
}
