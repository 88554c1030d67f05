/*
 * Posts the room-list query for the signed-in user's phone number to UrlStore.House.getRoomList
 * with a sign header.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.switch_house;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class SwitchHouseModel extends BaseModel implements SwitchHouseContract.Model {

    public SwitchHouseModel(String className) {
        super(className);
    }

    @Override
    public void queryRoomList(String type, BasePresenter.MyStringCallBack myStringCallBack) {
        String phone = BaseApplication.getUser_2().getPhone();
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.House.getRoomList);
        // Each field goes both into this map, which feeds the signature, and into the form body,
        // so the two must be changed together.
        Map<String, String> params = SignUtils.getMapParams();
        params.put("mobile", phone);
        params.put("appType", "AJWY");
        postFormBuilder.addParams("mobile", phone);
        postFormBuilder.addParams("appType", "AJWY");
        // type is sent and signed only when non-empty; otherwise the server gets no type field at
        // all.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
            postFormBuilder.addParams("type", type);
        }
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(params, "YOUR_SIGN_SECRET"));
        postFormBuilder.build().execute(myStringCallBack);
    }
}
