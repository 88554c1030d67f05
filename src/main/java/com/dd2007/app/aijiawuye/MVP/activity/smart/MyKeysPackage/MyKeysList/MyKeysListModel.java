/*
 * Sends the key-list and door-opening requests to the smart-door and advertising endpoints; each
 * method builds one request and runs it with the presenter's callback. Two styles are used.
 * appQueryGuard, addOpenRecord and openGuard put their fields in a map, copy every entry into the
 * request and add a sign header computed from that map. The openSuperGuard, share-record and ad
 * calls use the COS POST builder with plain parameters and no sign header. User data comes from
 * BaseApplication's current user and, when set, the current home detail.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MyKeysListModel extends BaseModel implements MyKeysListContract.Model {

    public MyKeysListModel(String className) {
        super(className);
    }

    @Override
    public void appQueryGuard(BasePresenter<MyKeysListContract.View>.MyStringCallBack back) {
        // Sent as a GET, so the phone and app type below travel as query parameters together with
        // the common map fields.
        GetBuilder requestCall = initBaseOkHttpNoParamGET()
                .url(UrlStore.Smart.DoorNew2.appQueryGuard);

        Map<String, String> mapParams = SignUtils.getMapParams();
        mapParams.put("mobile", BaseApplication.getUser_2().getPhone());
        mapParams.put("appType", "AJWY");

        // Concatenating with an empty string turns a null key or value into the text null rather
        // than failing; for example, a missing phone is sent as mobile=null.
        for (Map.Entry<String, String> entry : mapParams.entrySet()) {
            requestCall.addParams(entry.getKey() + "", entry.getValue() + "");
        }

        // The signature is computed after every entry is in the map, so it covers exactly the
        // parameters the loop added.
        requestCall.addHeader("sign", SignUtils.generateSignature(mapParams, "SIGN_KEY_PLACEHOLDER"));

        requestCall.build()
                .execute(back);
    }

    @Override
    public void addOpenRecord(Map<String, String> map, BasePresenter<MyKeysListContract.View>.MyStringCallBack back) {
        PostFormBuilder requestCall = initBaseOkHttpNoParamPOST()
                .url(UrlStore.Smart.DoorNew2.addOpenRecord);

        // Only the caller's entries are sent and signed; no common fields are added here.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            requestCall.addParams(entry.getKey() + "", entry.getValue() + "");
        }

        requestCall.addHeader("sign", SignUtils.generateSignature(map, "SIGN_KEY_PLACEHOLDER"));

        requestCall.build()
                .execute(back);
    }


    @Override
    public void openGuard(MyLocksNewBean.GuardListBean guardListBean, String openFloor, BasePresenter<MyKeysListContract.View>.MyStringCallBack back) {
        UserBean user = BaseApplication.getUser_2();
        String userHouseAddress = "";
        String unitId = "";
        //正式信息
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // Without a home detail, the address and unit id stay empty strings rather than null.
        if (homeDetailBean != null) {
            // Parts are joined with no separator, and a null part appears as the text null. For
            // example, house 101, building A, unit null and property P give 101AnullP.
            userHouseAddress = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
            String houseId = homeDetailBean.getHouseId();
            unitId = homeDetailBean.getUnintId();
        }

        PostFormBuilder requestCall = initBaseOkHttpNoParamPOST()
                .url(UrlStore.Smart.DoorNew2.openGuard);

        Map<String, String> mapParams = SignUtils.getMapParams();
        mapParams.put("guardId", guardListBean.getGuardId()); //设备id
        mapParams.put("userType", guardListBean.getIsUser() + "");
        mapParams.put("houseId", guardListBean.getHouseId()); //当前门锁houseid， 不能用用户houseid。
        mapParams.put("unitId", unitId);
        mapParams.put("userHouseAddress", userHouseAddress);
        mapParams.put("mobileType", DeviceUtils.getModel());  //手机型号
        mapParams.put("appType", "AJWY");
        mapParams.put("name", user.getUserName());
        mapParams.put("mobile", user.getPhone());
        mapParams.put("userId", user.getUserId());

        //分享的钥匙使用分享记录中的信息
        if (guardListBean.getIsUser() == 2) {
            mapParams.put("shareRecordId", guardListBean.getShareRecordId()); //分享码的记录id
            mapParams.put("startTime", guardListBean.getStartTime());//开始时间
            mapParams.put("visiterPhone", guardListBean.getVisiterPhone());
            mapParams.put("name", guardListBean.getName());
            mapParams.put("mobile", guardListBean.getMobile());
        } else {
            mapParams.put("name", user.getUserName());
            mapParams.put("mobile", user.getPhone());
        }
        // The floor is sent only when given, so a null or empty openFloor leaves it out of both
        // the parameters and the signature.
        if (!TextUtils.isEmpty(openFloor)) {
            mapParams.put("openFloor", openFloor);
        }
        for (Map.Entry<String, String> entry : mapParams.entrySet()) {
            requestCall.addParams(entry.getKey() + "", entry.getValue() + "");
        }

        requestCall.addHeader("sign", SignUtils.generateSignature(mapParams, "SIGN_KEY_PLACEHOLDER"));

        requestCall.build()
                .execute(back);
    }

    @Override
    public void openSuperGuard(MyLocksNewBean.GuardListBean guardListBean, BasePresenter<MyKeysListContract.View>.MyStringCallBack back) {
        UserBean user = BaseApplication.getUser_2();
        //正式信息
        String userHouseAddress = "";
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (homeDetailBean != null) {
            userHouseAddress = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
        } else {
            // Without a home detail, the lock's own house name is used as the address.
            userHouseAddress = guardListBean.getHouseName();
        }

        // No sign header is added with this builder, and parameters go straight onto the request
        // instead of through a map.
        PostFormBuilder requestCall = initBaseOkHttpCosPOST()
                .url(UrlStore.Smart.DoorNew2.superOpenGuard);

        requestCall.addParams("deviceId", guardListBean.getGuardId());//设备id
        requestCall.addParams("name", user.getUserName());
        requestCall.addParams("mobile", user.getPhone());
        requestCall.addParams("userType", guardListBean.getIsUser() + "");
        requestCall.addParams("homeAddress", userHouseAddress);

        requestCall.build()
                .execute(back);
    }

    @Override
    public void openSuperGuard(MyLocksNewBean.GuardListBean guardListBean, MyLocksNewBean.UserFloorBean userFloorBeans, BasePresenter<MyKeysListContract.View>.MyStringCallBack back) {
        UserBean user = BaseApplication.getUser_2();
        //正式信息
        String userHouseAddress = "";
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (homeDetailBean != null) {
            userHouseAddress = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
        } else {
            userHouseAddress = guardListBean.getHouseName();
        }

        PostFormBuilder requestCall = initBaseOkHttpCosPOST()
                .url(UrlStore.Smart.DoorNew2.superOpenGuard);

        requestCall.addParams("deviceId", guardListBean.getGuardId());//设备id
        requestCall.addParams("name", user.getUserName());
        requestCall.addParams("mobile", user.getPhone());
        requestCall.addParams("userType", guardListBean.getIsUser() + "");
        requestCall.addParams("homeAddress", userHouseAddress);
        // The chosen floor must be non-null, since its id and name are read directly.
        requestCall.addParams("arriveFloor", userFloorBeans.getFloorId());
        requestCall.addParams("arriveFloorName", userFloorBeans.getFloorName());

        requestCall.build()
                .execute(back);
    }

    @Override
    public void updateSuperScreenShareRecord(MyLocksNewBean.GuardListBean guardListBean, String openState, BasePresenter<MyKeysListContract.View>.MyStringCallBack back) {
        PostFormBuilder requestCall = initBaseOkHttpCosPOST()
                .url(UrlStore.Smart.DoorNew2.updateSuperScreenShareRecord);

        // The share record is identified by its id, start time and visitor phone, all taken from
        // the shared key bean.
        requestCall.addParams("shareRecordId", guardListBean.getShareRecordId());//记录id
        requestCall.addParams("startTime", guardListBean.getStartTime());
        requestCall.addParams("visiterPhone", guardListBean.getVisiterPhone());
        requestCall.addParams("openState", openState);  //开锁状态

        requestCall.build()
                .execute(back);
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type, BasePresenter<MyKeysListContract.View>.MyStringCallBack back) {
        // A home detail must be set, since its house id is read without a null check.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        PostFormBuilder requestCall = initBaseOkHttpCosPOST()
                .url(UrlStore.Adbasicset.addPalyAndConsumptionByApp);

        requestCall.addParams("houseId", homeDetailBean.getHouseId());
        requestCall.addParams("putOfRecordId", putOfRecordId);
        requestCall.addParams("type", type);

        requestCall.build()
                .execute(back);
    }
}
