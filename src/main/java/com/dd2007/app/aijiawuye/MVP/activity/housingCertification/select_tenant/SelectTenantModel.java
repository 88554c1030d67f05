/*
 * Sends the tenant authentication form as a signed POST to UrlStore.House.authentication, and the
 * response goes to the given callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_tenant;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class SelectTenantModel extends BaseModel implements SelectTenantContract.Model {

    public SelectTenantModel(String className) {
        super(className);
    }

    @Override
    public void authentication(Map<String, String> params, BasePresenter.MyStringCallBack myStringCallBack) {
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.House.authentication);
        // Added to the caller's own map, so the signature below covers it and the caller sees the
        // extra key afterwards.
        params.put("appType", "AJWY");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null or empty values are left out of the form body; the sign header is still
            // computed from the whole map.
            if (!TextUtils.isEmpty(entry.getValue())) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(params, "YOUR_SIGN_SECRET"));
        postFormBuilder.build().execute(myStringCallBack);
    }
}
