/*
 * Builds and sends the two POST requests for the store screen. Each carries the shop id and hands
 * the raw response string to the presenter's MyStringCallBack, which does all the parsing.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;

public class StoreInfoModel extends BaseModel implements StoreInfoContract.Model {
    public StoreInfoModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void queryDetailByShopId(String shopId, BasePresenter<StoreInfoContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryDetailByShopId)
                .addParams("shopId",shopId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryUserRelation(String shopId, BasePresenter<StoreInfoContract.View>.MyStringCallBack myStringCallBack) {
        // Requires a current user: if getUser_2 returns null, the next lines throw a
        // NullPointerException. The user's id and phone are sent with fixed userType and source
        // values.
        UserBean user = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.queryUserRelation)
                .addParams("userType", "0")
                .addParams("userId", user.getUserId())
                .addParams("mobile", user.getPhone())
                .addParams("source", "AJWY")
                .addParams("shopId", shopId)
                .build()
                .execute(myStringCallBack);
    }
}
