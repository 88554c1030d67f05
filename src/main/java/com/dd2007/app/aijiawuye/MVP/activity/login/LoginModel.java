/*
 * Sends the login and registration-coupon requests as POST calls, with the results going to the
 * presenter's callbacks. It also stores a logged-in user in the application and in the local
 * database.
 */
package com.dd2007.app.aijiawuye.MVP.activity.login;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

public class LoginModel extends BaseModel implements LoginContract.Model {
    public LoginModel(String tag) {
        super(tag);
    }


    @Override
    public void login(String userName, String password, String identifier, BasePresenter<LoginContract.View>.MyStringCallBack myStringCallBack) {
        // Along with the credentials, the login request sends the device maker and model, the OS
        // type, the push token and fixed user and app type values.
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.UserCenter.login)
                .addParams("mobile", userName)
                .addParams("password", password)
                .addParams("identifier", identifier)
                .addParams("vendor", DeviceUtils.getManufacturer())
                .addParams("model", DeviceUtils.getModel())
                .addParams("systemType", "Android")
                .addParams("umToken", BaseApplication.getUmToken())
                .addParams("userType","0")
                .addParams("appType", "AJWY")
                .addParams("appSign", "AJWY")
                .build().execute(myStringCallBack);
    }

    @Override
    public void saveUserInfo(UserBean userInfo) {
        // The user is held in memory through BaseApplication and also persisted through ORMUtils,
        // so it is stored twice.
        BaseApplication.setUid(userInfo.getUid());
        BaseApplication.setUser(userInfo);
        ORMUtils.saveUserInfo(userInfo);
    }

    @Override
    public void registerCoupon(String userId, BasePresenter<LoginContract.View>.MyStringCallBack myStringCallBack) {
        // The coupon request uses 4000 ms connect, read and write timeouts.
        initBaseOkHttpPOST()
                .url(UrlStore.marketing.registerCoupon)
                .addParams("userId", userId)
                .build().connTimeOut(4000).readTimeOut(4000).writeTimeOut(4000)
                .execute(myStringCallBack);
    }


}
