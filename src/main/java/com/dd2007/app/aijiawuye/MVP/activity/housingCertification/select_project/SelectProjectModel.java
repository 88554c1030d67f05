/*
 * Sends the project search as a signed form POST carrying the name, an app type and the device
 * position.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_project;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

public class SelectProjectModel extends BaseModel implements SelectProjectContract.Model{
    public SelectProjectModel(String className) {
        super(className);
    }

    @Override
    public void searchProject(String projectName, BasePresenter.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST().url(UrlStore.House.queryHouseByCondition);
        Map<String, String> map = new HashMap<>(2);
        map.put("appType", "AJWY");
        map.put("condition", projectName);
        // The position is sent as element 1, a comma, then element 0 of this array, under the key
        // longitude.
        String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
        map.put("longitude", latAndLng[1] + "," + latAndLng[0]);

        // The signature is computed over every map entry, empty ones included, before the loop
        // below skips null or empty values when adding form params.
        String sign = SignUtils.generateSignature(map, "YOUR_SIGN_KEY");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        // The signature travels as a header, not as a form field.
        builder.addHeader("sign", sign);
        builder.build().execute(myStringCallBack);

    }
}
