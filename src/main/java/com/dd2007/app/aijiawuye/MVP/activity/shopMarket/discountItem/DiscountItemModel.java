/*
 * Requests a Tkl for a coupon by POSTing the title as "text" and the link as "url" to the market
 * getTbkTkl endpoint, passing the raw reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountItem;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

/**
 * 优惠券详情Model
 */
public class DiscountItemModel extends BaseModel implements DiscountItemContract.Model {
    public DiscountItemModel(String tag) {
        super(tag);
    }

    @Override
    public void getTbkTkl(String title, String url, BasePresenter<DiscountItemContract.View>.MyStringCallBack myStringCallBack) {
        // The base builder's settings are applied first; only the endpoint and the two form
        // parameters are set here.
        initBaseOkHttpCosPOST().url(UrlStore.Market.getTbkTkl)
                .addParams("text", title)
                .addParams("url", url)
                .build().execute(myStringCallBack);
    }
}
