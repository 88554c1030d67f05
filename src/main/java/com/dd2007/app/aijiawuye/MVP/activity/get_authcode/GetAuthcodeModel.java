/*
 * Sends the authcode screen's requests as OkHttp POST forms. getCode posts with no parameters. The
 * two SMS-code requests copy phone, captcha code and random string from SetPswRequest into a map,
 * which is sent as form fields and also signed into a "sign" header.
 */
package com.dd2007.app.aijiawuye.MVP.activity.get_authcode;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class GetAuthcodeModel extends BaseModel implements GetAuthcodeContract.Model {


    public GetAuthcodeModel(String className) {
        super(className);
    }

    @Override
    public void getCode(Callback<String> callback) {
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.UserCenter.getCode)
                .build()
                .execute(callback);
    }

    @Override
    public void getRegisterAuthcode(SetPswRequest setPswBean, BasePresenter<GetAuthcodeContract.View>.MyStringCallBack callback) {

        // Current time in milliseconds, sent and signed as requestStartTime.
        String requestStartTime = String.valueOf(TimeUtils.getNowMills());

        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST();
        postFormBuilder.url(UrlStore.UserCenter.registerYzm);


        Map<String, String> map = new HashMap<>();
        map.put("mobile", setPswBean.getPhone());
        map.put("appType", "AJWY");
        // Only the register request sends userType; the lost-code request leaves it out.
        map.put("userType", "0");
        map.put("requestStartTime", requestStartTime);
        map.put("code", setPswBean.getCode());
        map.put("randomStr", setPswBean.getRandomstr());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // String concatenation turns a null value into the text "null", so a missing code or
            // random string is still sent as a field.
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }

        // Signs the same map that filled the form, so the signature covers exactly the fields
        // sent; the map must be complete before this call.
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(map, "YOUR_SIGN_KEY"));
        postFormBuilder.build()
                .execute(callback);
    }

    @Override
    public void getLostAuthcode(SetPswRequest setPswBean, BasePresenter<GetAuthcodeContract.View>.MyStringCallBack callback) {
        String requestStartTime = String.valueOf(TimeUtils.getNowMills());

        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST();
        postFormBuilder.url(UrlStore.UserCenter.lostYzm);

        Map<String, String> map = new HashMap<>();
        map.put("mobile", setPswBean.getPhone());
        map.put("appType", "AJWY");
        map.put("requestStartTime", requestStartTime);
        map.put("code", setPswBean.getCode());
        map.put("randomStr", setPswBean.getRandomstr());

        for (Map.Entry<String, String> entry : map.entrySet()) {
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }

        // Signed the same way as the register request, over the map without userType.
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(map, "YOUR_SIGN_KEY"));
        postFormBuilder.build()
                .execute(callback);
    }
}
