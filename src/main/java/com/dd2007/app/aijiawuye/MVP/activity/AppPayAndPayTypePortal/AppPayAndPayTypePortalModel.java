/*
 * Turns each payment request into an HTTP form POST built on the base model's request builder.
 * unifiedorder, queryOtherPlatAccount and payByPayMapBean all go through post, which copies each
 * map entry as a form field, while checkPwdable and queryOrderState send fixed fields. Each answer
 * goes to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class AppPayAndPayTypePortalModel extends BaseModel implements AppPayAndPayTypePortalContract.Model {

    public AppPayAndPayTypePortalModel(String className) {
        super(className);
    }

    @Override
    public void unifiedorder(Map<String, String> map, BasePresenter<AppPayAndPayTypePortalContract.View>.MyStringCallBack callBack) {
        // The unified order is a post to a fixed url, so it sends exactly the fields that a
        // caller-url payment would.
        payByPayMapBean(UrlStore.payNew.unifiedorder, map, callBack);
    }

    @Override
    public void queryOtherPlatAccount(Map<String, String> map, BasePresenter<AppPayAndPayTypePortalContract.View>.MyStringCallBack callBack) {
        post(UrlStore.payNew.queryOtherPlatAccount, map, callBack);
    }

    @Override
    public void payByPayMapBean(String url, Map<String, String> map, BasePresenter<AppPayAndPayTypePortalContract.View>.MyStringCallBack callBack) {
        // Each caller's map is sent as it is, to the url the caller chose.
        post(url, map, callBack);
    }

    private void post(String url, Map<String, String> map, BasePresenter<AppPayAndPayTypePortalContract.View>.MyStringCallBack callBack) {
        // A new builder is made for each call, so fields from one request never carry into the
        // next.
        PostFormBuilder builder = initBaseOkHttpPOST().url(url);
        // Each entry, including the userPayType that the activity adds, becomes one form field.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.build().execute(callBack);
    }

    @Override
    public void checkPwdable(String userId, String password, BasePresenter<AppPayAndPayTypePortalContract.View>.MyStringCallBack callBack) {
        // The password goes as payPassword next to userId.
        initBaseOkHttpPOST().url(UrlStore.checkPwdable())
                .addParams("userId", userId)
                .addParams("payPassword", password)
                .build()
                .execute(callBack);
    }

    @Override
    public void queryOrderState(String orderId, String payType, BasePresenter<AppPayAndPayTypePortalContract.View>.MyStringCallBack callBack) {
        // The order id and the pay code go as orderId and payType.
        initBaseOkHttpPOST().url(UrlStore.payNew.queryOrderState)
                .addParams("orderId", orderId)
                .addParams("payType", payType)
                .build()
                .execute(callBack);
    }
}
