/*
 * Sends the relationship-update and member-delete requests as signed form POSTs. Each method
 * builds a parameter map, computes a signature over that map, copies every entry into the form
 * body, sends the signature as a "sign" header and executes with the caller's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.member_message;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

public class MemberMessageModel extends BaseModel implements MemberMessageContract.Model {

    public MemberMessageModel(String className) {
        super(className);
    }

    @Override
    public void updateRelationShip(int relationShip, String id, BasePresenter.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST().url(UrlStore.House.updateRelation);
        // The initial capacity is only a sizing hint; the map grows to hold all the parameters.
        Map<String, String> params = new HashMap<>(1);
        params.put("id", id);
        params.put("appType", "AJWY");
        params.put("memberType", String.valueOf(relationShip));
        // The signature covers exactly this map, so any new parameter must be put into params
        // before this line, or it will be posted unsigned.
        String sign = SignUtils.generateSignature(params, "YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", sign);
        // The reply goes to the caller's callback, which parses it and updates the screen.
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void deleteMember(String id, BasePresenter.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST().url(UrlStore.House.deleteMember);
        Map<String, String> params = new HashMap<>(1);
        params.put("appType","AJWY");
        params.put("id", id);
        // The same sign-then-copy order as the update request, over the two delete parameters.
        String sign = SignUtils.generateSignature(params, "YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", sign);
        builder.build().execute(myStringCallBack);
    }
}
