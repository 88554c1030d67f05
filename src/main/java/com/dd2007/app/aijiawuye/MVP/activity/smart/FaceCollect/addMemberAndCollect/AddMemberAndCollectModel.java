/*
 * Sends the member form as a POST to UrlStore.House.insertMember. It adds appType, copies every
 * map entry into the form, and sets a "sign" header that SignUtils computes over the same map with
 * a fixed key string.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class AddMemberAndCollectModel extends BaseModel implements AddMemberAndCollectContract.Model {
    public AddMemberAndCollectModel(String className) {
        super(className);
    }

    @Override
    public void insterMember(Map<String, String> request, BasePresenter.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST().url(UrlStore.House.insertMember);
        // This writes into the caller's map before the loop and the signature, so appType is both
        // sent and signed.
        request.put("appType", "AJWY");
        for (Map.Entry<String, String> entry : request.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        // The signature is computed after the map is final, so it covers exactly the parameters
        // that were added above.
        builder.addHeader("sign", SignUtils.generateSignature(request, "YOUR_SIGN_SECRET"));
        builder.build().execute(myStringCallBack);
    }

}
