/*
 * Sends a visitor share-record request as a signed form POST. It starts from the base map that
 * SignUtils provides and adds the logged-in user's id, name and phone. It then adds the request's
 * times, address, face URL and device id, plus a fixed app type. Every entry is copied into the
 * form, and the same map is then signed, with the signature sent as a header.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.authorization;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.AddShareRecordRequest;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class AuthorizationModel extends BaseModel implements AuthorizationContract.Model {

    public AuthorizationModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void addInvite(AddShareRecordRequest requestBody, BasePresenter<AuthorizationContract.View>.MyStringCallBack callBack) {
        // A null user from the application would throw on the first getter below, before any
        // request is built.
        UserBean user = BaseApplication.getUser_2();
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.Smart.DoorNew2.addShareRecord);
        Map<String, String> params = SignUtils.getMapParams();
        params.put("userId", user.getUserId());
        params.put("userName", user.getUserName());
        params.put("userPhone", user.getPhone());
        params.put("startTime", requestBody.getStartTime());
        params.put("endTime", requestBody.getEndTime());
        params.put("homeAddress", requestBody.getHomeAddress());
        params.put("visitorFaceUrl", requestBody.getVisitorFaceUrl());
        params.put("deviceId", requestBody.getDeviceId());
        params.put("appType", "AJWY");

        // String concatenation turns a null value, such as a missing face URL, into the literal
        // text null in the form.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }

        // sign：由全部请求参数和签名密钥生成
        String sign = SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER");

        // The signature covers exactly the map's entries, so a parameter added to the form outside
        // this map, or to the map after the loop, would make the body and the signature disagree.
        postFormBuilder.addHeader("sign", sign);
        postFormBuilder.build().execute(callBack);
    }
}
