/*
 * Builds form POST requests for the flash-sale goods list and for reminder changes, and runs each
 * with the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class VieBuyingSearchModel extends BaseModel implements VieBuyingSearchContract.Model {

    public VieBuyingSearchModel(String tag) {
        super(tag);
    }

    @Override
    public void getVieBuyingList(String start, String end, int pageIndex, String keyWord, BasePresenter<VieBuyingSearchContract.View>.MyStringCallBack base) {
        // pageNum is sent as a decimal string (1 becomes "1"), and the page size is fixed at 14.
        PostFormBuilder builder = initBaseOkHttpCosPOST()
                .url(UrlStore.Market.DesenoGoodsList)
                .addParams("startTime", start)
                .addParams("endTime", end)
                .addParams("pageNum", pageIndex + "")
                .addParams("pageSize", "14");
        // TextUtils.isEmpty is true for both null and "", so in either case the keyWord parameter
        // is not sent.
        if (!TextUtils.isEmpty(keyWord)) {
            builder.addParams("keyWord", keyWord);
        }
        builder.build()
                .execute(base);
    }

    @Override
    public void getVieBuyingRemind(String spuId, String isRemind, BasePresenter<VieBuyingSearchContract.View>.MyStringCallBack base) {
        // spuId and isRemind are passed through exactly as the presenter gives them.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.DesenoGoodsRemind)
                .addParams("spuId", spuId)
                .addParams("isRemind", isRemind)
                .build()
                .execute(base);
    }
}
