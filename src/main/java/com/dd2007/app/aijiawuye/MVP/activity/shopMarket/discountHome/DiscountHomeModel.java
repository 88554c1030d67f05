/*
 * Builds POST requests through the base OkHttp builder and hands the raw response to the
 * presenter's callback. The group request has no parameters; both item requests use the same
 * endpoint and differ only in page size, 4 for the horizontal list and 10 for the vertical one.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountHome;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class DiscountHomeModel extends BaseModel implements DiscountHomeContract.Model {
    public DiscountHomeModel(String className) {
        super(className);
    }

    @Override
    public void getTbItemGroup(BasePresenter<DiscountHomeContract.View>.MyStringCallBack back) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getTbItemGroup)
                .build()
                .execute(back);
    }

    @Override
    public void getTbItemInfoTM(String favoritesId, int pageNo,BasePresenter<DiscountHomeContract.View>.MyStringCallBack back) {
        // The page number goes out as a string, so page 2 is sent as "2".
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getTbItemInfo)
                .addParams("favoritesId",favoritesId)
                .addParams("pageSize","4")
                .addParams("pageNo",pageNo+"")
                .build()
                .execute(back);
    }

    @Override
    public void getTbItemInfoXH(String favoritesId, int pageNo,BasePresenter<DiscountHomeContract.View>.MyStringCallBack back) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getTbItemInfo)
                .addParams("favoritesId",favoritesId)
                .addParams("pageSize","10")
                .addParams("pageNo",pageNo+"")
                .build()
                .execute(back);
    }
}
