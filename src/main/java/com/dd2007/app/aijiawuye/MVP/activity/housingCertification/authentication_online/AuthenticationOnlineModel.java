/*
 * Sends the two online-authentication requests as signed form POSTs: requesting an SMS code and
 * checking the entered details. Each request adds appType "AJWY", sends the fields as form
 * parameters, and puts a signature computed over the fields into the "sign" header. The base
 * builder is created fresh for each call and the caller's callback receives the reply.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationOnlineModel extends BaseModel implements AuthenticationOnlineContract.Model {
    public AuthenticationOnlineModel(String ClassName) {
        super(ClassName);
    }

    /**
     * 发送验证码
     *
     * @param mobile           手机号码
     * @param callBack         回调函数
     */
    @Override
    public void getAuthenticationCode(String mobile, BasePresenter.MyStringCallBack callBack) {
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST();
        postFormBuilder.url(UrlStore.House.getVerificationCode);

        //全部参与签名的字段
        Map<String, String> signParams = new HashMap<>(1);
        signParams.put("mobile", mobile);
        signParams.put("appType", "AJWY");
        // Signs exactly the two fields sent below, mobile and appType.
        String sign = SignUtils.generateSignature(signParams, "YOUR_SIGN_KEY");
        //请求参数
        postFormBuilder.addParams("mobile", mobile);
        postFormBuilder.addParams("appType", "AJWY");
        postFormBuilder.addHeader("sign", sign);
        postFormBuilder.build().execute(callBack);
    }

    /**
     * 认证手机号
     *
     * @param signParams 全部参与签名的字段
     */
    @Override
    public void checkMessage(Map<String, String> signParams, BasePresenter.MyStringCallBack callBack) {

        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST();
        postFormBuilder.url(UrlStore.House.checkMessageOne);

        // This changes the caller's own map, which then holds appType as well.
        signParams.put("appType", "AJWY");
        /**循环遍历参数，值为空的不作为请求参数*/
        for (Map.Entry<String, String> param : signParams.entrySet()) {
            // Only non-empty values become form fields.
            if (!TextUtils.isEmpty(param.getValue()))
                postFormBuilder.addParams(param.getKey(), param.getValue());
        }
        //添加sign
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(signParams, "YOUR_SIGN_KEY"));

        // The full map, appType included, is passed to the signer after the loop, then the request
        // is sent.
        postFormBuilder.build().execute(callBack);
    }
}
