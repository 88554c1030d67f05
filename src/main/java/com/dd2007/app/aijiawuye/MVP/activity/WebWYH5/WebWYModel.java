/*
 * Sends the HTTP requests behind the web screen's payments, each built with the base request
 * builders and answered through the presenter callback it is given.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebWYH5;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class WebWYModel extends BaseModel implements WebWYContact.Model {

    public WebWYModel(String className) {
        super(className);
    }

    @Override
    public void appPayByWx(String orderId, BasePresenter<WebWYContact.View>.MyStringCallBack callBack) {
        // POSTs the order id with fixed client fields (platform, app name and the package name
        // from AppUtils) to the WeChat pay path under the base URL.
        initBaseOkHttpPOST()
                .url(BaseApplication.getWYUrl()+ "app/hPay/appPayByWx.do")
                .addParams("orderId",orderId)
                .addParams("appType","Android")
                .addParams("appName","爱家心享")
                .addParams("appPackage", AppUtils.getAppPackageName())
                .build()
                .execute(callBack);
    }

    @Override
    public void checkPwdable(String money,String pwd, BasePresenter<WebWYContact.View>.MyStringCallBack callBack) {
        // Sends the password and amount together in one POST to a UrlStore endpoint.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.queryBalanceAndPayPassword)
                .addParams("payPassword",pwd)
                .addParams("money",money)
                .build()
                .execute(callBack);
    }

    @Override
    public void queryUserIsSetPwd(BasePresenter<WebWYContact.View>.MyStringCallBack callBack) {
        // Uses the application's shared GET builder instead of initBaseOkHttpPOST and adds no
        // parameters.
        BaseApplication.getInstance().getOkHttpGet()
                .url(UrlStore.UserCenter.isPayPassword)
                .build()
                .execute(callBack);
    }

    @Override
    public void getPwsVersion(BasePresenter<WebWYContact.View>.MyStringCallBack callBack) {
        // POST with no parameters to a path under the base URL.
        initBaseOkHttpPOST()
                .url(BaseApplication.getWYUrl()+ "CrApp/getPwsVersion.do")
                .build()
                .execute(callBack);
    }
}
