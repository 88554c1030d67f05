/*
 * Sends the two house requests, details and cancel, as signed form POSTs. Both methods follow the
 * same steps: add appType to the given map, copy every entry into form fields, sign the map into a
 * "sign" header, and run the call asynchronously with the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.house_message;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class HouseMessageModel extends BaseModel implements HouseMessageContract.Model {

    public HouseMessageModel(String TAG) {
        super(TAG);
    }

    @Override
    public void getMoreHouseMessage(Map<String, String> paramsMap, BasePresenter.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.getMoreHouseInfo);
        // appType is put into the caller's map before the loop and the signature, so it is both
        // sent and covered by the sign. The map passed in is changed.
        paramsMap.put("appType", "AJWY");
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", SignUtils.generateSignature(paramsMap, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void deleteHouse(Map<String, String> paramsMap, BasePresenter.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder=initBaseOkHttpNoParamPOST().url(UrlStore.House.cancelNotarize);
        paramsMap.put("appType", "AJWY");
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        // Same signing as the details request, over the map that now includes appType.
        builder.addHeader("sign", SignUtils.generateSignature(paramsMap, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(myStringCallBack);
    }
}
