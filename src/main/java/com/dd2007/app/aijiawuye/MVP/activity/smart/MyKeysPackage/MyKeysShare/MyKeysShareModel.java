/*
 * Sends a key-share record to the server as a signed form POST. The current user's id, name and
 * phone, the request's visit fields and a fixed app type go into a map from SignUtils. Each entry
 * is copied into the form, and a signature over the same map is sent as the "sign" header. The
 * response goes to the caller's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.AddShareRecordRequest;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MyKeysShareModel extends BaseModel implements MyKeysShareContract.Model {

    public MyKeysShareModel(String className) {
        super(className);
    }

    @Override
    public void addShareRecord(AddShareRecordRequest request, BasePresenter<MyKeysShareContract.View>.MyStringCallBack myStringCallBack) {
        // A user must already be stored, because its fields are read here without a null check.
        UserBean userBean = BaseApplication.getUser_2();
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.Smart.DoorNew2.addShareRecord);
        Map<String, String> params = SignUtils.getMapParams();
        params.put("userId", userBean.getUserId());
        params.put("userName", userBean.getUserName());
        params.put("userPhone", userBean.getPhone());
        params.put("visiterPhone", request.getVisiterPhone());
        params.put("visitReason", request.getVisitReason());
        params.put("startTime", request.getStartTime());
        params.put("endTime", request.getEndTime());
        params.put("ownerId", request.getOwnerId());
        params.put("homeAddress", request.getHomeAddress());
        params.put("appType", "AJWY");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Concatenating with "" turns a null value into the string "null" rather than
            // throwing.
            postFormBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // The signature covers exactly the map built above, so every form parameter must be put
        // into the map before this line.
        String sign = SignUtils.generateSignature(params, "YOUR_SIGN_SECRET");
        postFormBuilder.addHeader("sign", sign);
        // The request runs asynchronously, and the callback gets either onResponse or onError.
        postFormBuilder.build().execute(myStringCallBack);
    }
}
