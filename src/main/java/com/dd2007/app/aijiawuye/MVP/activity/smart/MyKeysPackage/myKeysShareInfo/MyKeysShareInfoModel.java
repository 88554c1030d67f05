/*
 * Sends the two signed POST requests for an invitation: one fetches a single invite and one
 * updates its share record. Each method starts from SignUtils.getMapParams and adds its own
 * fields. It copies the map into the form, signs the same map into a "sign" header, and executes
 * with the presenter's callback, which handles the reply.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MyKeysShareInfoModel extends BaseModel implements MyKeysShareInfoContract.Model{

    public MyKeysShareInfoModel(String className) {
        super(className);
    }

    @Override
    public void queryInvite(String today,String doorRecordId, BasePresenter<MyKeysShareInfoContract.View>.MyStringCallBack back) {
        PostFormBuilder postFormBuilder =initBaseOkHttpNoParamPOST().url(UrlStore.Smart.DoorNew2.queryInvite);
        Map<String, String> paramsMap = SignUtils.getMapParams();
        // The record id and start time are the lookup keys; a start time such as 14:30 is sent as
        // 14:30:00.
        paramsMap.put("recordId",doorRecordId);
        paramsMap.put("startTime",today + ":00");
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Appending an empty string turns a null key or value into the text "null" rather than
            // failing.
            postFormBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // The signature covers exactly this map, so a new parameter must be put into paramsMap
        // above the copy loop to be both sent and signed.
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(paramsMap, "SIGN_KEY_PLACEHOLDER"));
        postFormBuilder
                .build()
                .execute(back);
    }

    @Override
    public void updateShareReocrd(MyKayShareInfoBean bean,int type, BasePresenter<MyKeysShareInfoContract.View>.MyStringCallBack back) {
        // The user id comes from the stored user; a null user would throw at getUserId below.
        UserBean user = BaseApplication.getUser_2();
        PostFormBuilder postFormBuilder =initBaseOkHttpNoParamPOST().url(UrlStore.Smart.DoorNew2.updateShareReocrd);
        Map<String, String> paramsMap = SignUtils.getMapParams();
        paramsMap.put("userId",user.getUserId());
        paramsMap.put("recordId",bean.getId());
        // type is sent as text, and the activity passes 1 when cancelling. The start time is sent
        // as stored on the bean, without the seconds suffix that queryInvite adds.
        paramsMap.put("type",type+"");
        paramsMap.put("startTime",bean.getStartTime());
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            postFormBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(paramsMap, "SIGN_KEY_PLACEHOLDER"));
        postFormBuilder
                .build()
                .execute(back);
    }
}
