/*
 * Issues the four withdrawal-screen requests and passes each raw response to the given callback.
 * They are a GET asking whether a payment password exists, a POST comparing a password, a POST
 * that returns a signature for a parameter map, and the withdrawal POST that sends such a map with
 * that signature as a header.
 */
package com.dd2007.app.aijiawuye.MVP.activity.Tixian;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class TiXianModel extends BaseModel implements TiXianContact.Model {
    public TiXianModel(String className) {
        super(className);
    }

    @Override
    public void checkIsSetpwd(BasePresenter<TiXianContact.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpGET().url(UrlStore.UserCenter.isPayPassword).build().execute(myStringCallBack);
    }

    @Override
    public void checkPwd(String pwd, BasePresenter<TiXianContact.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpPOST().url(UrlStore.UserCenter.comparePayPassword).
                addParams("payPassword", pwd).
                build().execute(myStringCallBack);
    }

    @Override
    public void tokenSwitchSign(Map<String, String> map, BasePresenter<TiXianContact.View>.MyStringCallBack myStringCallBack) {
        // Each map entry becomes a form field, and the + "" turns a null key or value into the
        // text "null" instead of failing.
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.UserCenter.tokenSwitchSign);
        for (Map.Entry<String, String> mapEntry : map.entrySet()) {
            postFormBuilder.addParams(mapEntry.getKey() + "", mapEntry.getValue() + "");
        }
        postFormBuilder.build().execute(myStringCallBack);
    }

    @Override
    public void tixian(Map<String, String> mapParams, String data, BasePresenter<TiXianContact.View>.MyStringCallBack myStringCallBack) {
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.payNew.cashWithdrawal);
        for (Map.Entry<String, String> mapEntry : mapParams.entrySet()) {
            postFormBuilder.addParams(mapEntry.getKey() + "", mapEntry.getValue() + "");
        }
        // The signature from tokenSwitchSign travels as the "sign" header, not as a form field.
        postFormBuilder.addHeader("sign", data);
        postFormBuilder.build().execute(myStringCallBack);
    }
}
