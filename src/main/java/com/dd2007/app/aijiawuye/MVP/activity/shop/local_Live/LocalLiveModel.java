/*
 * Sends the local-life screen's network requests, each built from the base class's request builder
 * and delivered to the caller's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.local_Live;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class LocalLiveModel extends BaseModel implements LocalLiveContract.Model {
    public LocalLiveModel(String className) {
        super(className);
    }

    @Override
    public void setQueryShopLocalLifeData(String location, String categoryId, String condition, String type, String pageNum, String pageSize, BasePresenter.MyStringCallBack back) {
        if (TextUtils.isEmpty(location)) {
            // The "latLon" value is element 1, a comma, then element 0; for an array
            // {"31.2","120.6"} the parameter becomes "120.6,31.2".
            String userLocation[] = BaseApplication.getInstance().getLatAndLng();
            initBaseOkHttpCosPOST()
                    .url(UrlStore.Cos.queryShopHomeBusinessData)
                    .addParams("latLon", userLocation[1]+","+userLocation[0])
                    .addParams("categoryId", categoryId)
                    .addParams("condition", condition)
                    .addParams("type", type)
                    .addParams("pageNum", pageNum)
                    .addParams("pageSize", pageSize)
                    .build()
                    .execute(back);
        } else if (location.equals("未开启定位-且没有收货地址")) {
            // Same endpoint and paging parameters as the branch above, with only the "latLon"
            // parameter left out.
            initBaseOkHttpCosPOST()
                    .url(UrlStore.Cos.queryShopHomeBusinessData)
                    .addParams("categoryId", categoryId)
                    .addParams("condition", condition)
                    .addParams("type", type)
                    .addParams("pageNum", pageNum)
                    .addParams("pageSize", pageSize)
                    .build()
                    .execute(back);
        }
    }

    @Override
    public void setQueryShopIconList(BasePresenter.MyStringCallBack back) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryShopIconList)
                .addParams("iconType", "1")
                .build()
                .execute(back);
    }

    @Override
    public void setGetCategory(BasePresenter.MyStringCallBack back) {
        // Unlike the other two requests, this one goes out as a GET, and its category id and level
        // are fixed, so callers cannot choose them.
        initBaseOkHttpGET()
                .url(UrlStore.Cos.getCategory)
                .addParams("categoryId", "107")
                .addParams("level", "2")
                .build()
                .execute(back);
    }
}
