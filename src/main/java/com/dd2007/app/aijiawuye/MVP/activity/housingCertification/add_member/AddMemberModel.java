/*
 * Sends the add-member requests as signed form POSTs. Both methods work in the same order: add
 * appType to the caller's map, copy every entry into form parameters, sign that same map into the
 * sign header, then run the request with the given callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class AddMemberModel extends BaseModel implements AddMemberContract.Model {
    public AddMemberModel(String className) {
        super(className);
    }

    @Override
    public void getAddMemberEWM(Map<String,String> map, BasePresenter.MyStringCallBack callBack) {
        PostFormBuilder builder=initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.creatOrCode);
        // appType is added before signing, so the signature covers every form parameter sent. This
        // also changes the map the caller passed in.
        map.put("appType","AJWY");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
            builder.addHeader("sign", SignUtils.generateSignature(map, "SIGN_KEY_PLACEHOLDER"))
                .build()
                .execute(callBack);
    }

    @Override
    public void insterMember(Map<String,String> map, BasePresenter.MyStringCallBack callBack) {
        PostFormBuilder builder=initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.insertMember);
        // As in getAddMemberEWM, appType must be in the map before the loop and the signature so
        // it is both sent and signed.
        map.put("appType","AJWY");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", SignUtils.generateSignature(map, "SIGN_KEY_PLACEHOLDER"))
                .build()
                .execute(callBack);
    }
}
