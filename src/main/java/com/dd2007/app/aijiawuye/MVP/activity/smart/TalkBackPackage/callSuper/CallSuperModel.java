/*
 * Builds and sends the call screen's four form POSTs through the base model's request builder, and
 * each reply arrives through the presenter's string callback. Door opening sends the device id,
 * the logged-in user's name and phone, a fixed user type, the home address and the call record id.
 * Answer and hang-up send the user's phone and the record id, while task clearing sends only the
 * task id. None of these requests carries a signature header.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callSuper;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

public class CallSuperModel extends BaseModel implements CallSuperContract.Model {

    public CallSuperModel(String TAG) {
        super(TAG);
    }


    @Override
    public void openSuperGuard(String deviceId, String recordId , BasePresenter<CallSuperContract.View>.MyStringCallBack myStringCallBack) {
        // The user is read before any request is built, so a null user throws on its first getter
        // before anything is sent.
        UserBean user = BaseApplication.getUser_2();

        //当前小区地址
        UserHomeBean.DataBean detailBean = BaseApplication.getHomeDetailBean();
        // The same address rule as the authorization request applies: house, building, unit and
        // property names joined with no separator, or empty when no home detail is stored.
        String homeAddress = "";
        if (null != detailBean){
            homeAddress = detailBean.getHouseName() + detailBean.getBuildingName() + detailBean.getUnitName() + detailBean.getPropertyName();
        }

        initBaseOkHttpCosPOST().url(UrlStore.Smart.DoorNew2.superOpenGuard)
                .addParams("deviceId", deviceId)
                .addParams("name", user.getUserName())
                .addParams("mobile", user.getPhone())
                .addParams("userType", "1")
                .addParams("homeAddress", homeAddress)
                .addParams("recordId", recordId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void callAnswer(String recordId, BasePresenter<CallSuperContract.View>.MyStringCallBack myStringCallBack) {
        UserBean user = BaseApplication.getUser_2();
        // Answer and hang-up differ only in their target URL; both identify the caller by phone
        // and the call by recordId.
        initBaseOkHttpCosPOST().url(UrlStore.Smart.DoorNew2.callAnswer)
                .addParams("mobile", user.getPhone())
                .addParams("recordId", recordId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void callHangUp(String recordId, BasePresenter<CallSuperContract.View>.MyStringCallBack myStringCallBack) {
        UserBean user = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST().url(UrlStore.Smart.DoorNew2.callHangUp)
                .addParams("mobile", user.getPhone())
                .addParams("recordId", recordId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void clearTask(String taskId, BasePresenter<CallSuperContract.View>.MyStringCallBack myStringCallBack) {
        // The only request here that reads no user data, so it skips the user lookup the other
        // three perform.
        initBaseOkHttpCosPOST().url(UrlStore.Smart.DoorNew2.clearTask)
                .addParams("taskId", taskId)
                .build()
                .execute(myStringCallBack);
    }
}
