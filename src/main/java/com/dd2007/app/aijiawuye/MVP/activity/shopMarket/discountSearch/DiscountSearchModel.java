/*
 * Posts a keyword search to UrlStore.Market.getTbkMaterialOptional and hands the raw reply to the
 * caller's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountSearch;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class DiscountSearchModel extends BaseModel implements DiscountSearchContract.Model {

    public DiscountSearchModel(String className) {
        super(className);
    }

    @Override
    public void getTbkMaterialOptional(int pageIndex, String keyword, BasePresenter<DiscountSearchContract.View>.MyStringCallBack callBack) {
        // Page size is fixed at 10 and pageNo is the caller's page index as a string, so page 2
        // covers results 11 to 20.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getTbkMaterialOptional)
                .addParams("q", keyword)
                .addParams("pageSize", "10")
                .addParams("pageNo", "" + pageIndex)
                .build()
                .execute(callBack);
    }


}
