/*
 * Builds and sends the form POSTs behind each door action. openGuard and addOpenRecord gather
 * fields from the logged-in user, the guard entry and the stored home detail into one map. They
 * copy that map into the form and sign the same map in a header. superOpenGuard and
 * updateSuperScreenShareRecord post a few fields through another base builder, without a signature
 * header, and each method hands the raw reply to the caller's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor;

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
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class OpenDoorModel extends BaseModel implements OpenDoorContract.Model {

    public OpenDoorModel(String tag) {
        super(tag);
    }

    @Override
    public void openGuard(String userType, MyLocksNewBean.GuardListBean guardListBean, String openFloor, BasePresenter<OpenDoorContract.View>.MyStringCallBack stringCallBack) {

        //请求服务器开门
        UserBean user = BaseApplication.getUser_2();
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // Without a stored home detail, userHouseAddress and unitId are sent as empty strings.
        String userHouseAddress="";
        String unitId="";
        if (homeDetailBean!=null){
            // The four names are joined with no separator, e.g. house "3", building "B", unit "2",
            // property "Park" give "3B2Park".
            userHouseAddress=homeDetailBean.getHouseName()+homeDetailBean.getBuildingName()+
                    homeDetailBean.getUnitName()+ homeDetailBean.getPropertyName();
            unitId=homeDetailBean.getUnintId();
        }
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.Smart.DoorNew2.openGuard);
        Map<String, String> mapParams = SignUtils.getMapParams();
        // openFloor is only added when non-empty, so the key is absent for null or "".
        if (!TextUtils.isEmpty(openFloor)) {
            mapParams.put("openFloor", openFloor);
        }
        mapParams.put("guardId", guardListBean.getGuardId());
        mapParams.put("userType",userType);
        mapParams.put("houseId",guardListBean.getHouseId());
        mapParams.put("unitId",unitId);
        mapParams.put("userHouseAddress",userHouseAddress);
        mapParams.put("mobileType", DeviceUtils.getModel());
        mapParams.put("appType", "AJWY");

        // For userType "2" the name, mobile and share fields come from the guard entry; any other
        // value uses the logged-in user's name and phone. A null userType throws
        // NullPointerException here.
        if (userType.equals("2")){
            mapParams.put("shareRecordId", guardListBean.getShareRecordId());
            mapParams.put("startTime", guardListBean.getStartTime());
            mapParams.put("visiterPhone", guardListBean.getVisiterPhone());
            mapParams.put("name", guardListBean.getName());
            mapParams.put("mobile", guardListBean.getMobile());
        }else {
            mapParams.put("name", user.getUserName());
            mapParams.put("mobile", user.getPhone());
        }
        mapParams.put("userId",user.getUserId());

        // Values are joined with "", so a null getter result is sent as the text "null", while the
        // map given to the signer still holds the null itself.
        for (Map.Entry<String, String> entry : mapParams.entrySet()) {
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        // The signature covers exactly the map copied into the form, so every parameter must be
        // put before this line; one added afterwards would be sent without being signed.
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(mapParams, "SIGN_SECRET_PLACEHOLDER"));
        postFormBuilder.build().execute(stringCallBack);
    }

    @Override
    public void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean,String openFloor, BasePresenter<OpenDoorContract.View>.MyStringCallBack stringCallBack) {
        //添加开门记录
        UserBean user = BaseApplication.getUser_2();
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        String userHouseAddress="";
        String unitId="";
        if (homeDetailBean!=null){
            userHouseAddress=homeDetailBean.getHouseName()+homeDetailBean.getBuildingName()+
                    homeDetailBean.getUnitName()+ homeDetailBean.getPropertyName();
            unitId=homeDetailBean.getUnintId();
        }

        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.Smart.DoorNew2.addOpenRecord);

        Map<String,String> mapParams = SignUtils.getMapParams();

        // getIsUser() == 1 takes the logged-in user's identity; any other value takes name, mobile
        // and the share fields from the guard entry.
        if(guardListBean.getIsUser()==1){
            mapParams.put("name",user.getUserName());
            mapParams.put("mobile", user.getPhone());
        }else {
            mapParams.put("name",guardListBean.getName());
            mapParams.put("mobile",guardListBean.getMobile());
            mapParams.put("visiterPhone", guardListBean.getVisiterPhone());
            mapParams.put("shareRecordId",guardListBean.getShareRecordId());
            mapParams.put("startTime", guardListBean.getStartTime());
        }
        if (!TextUtils.isEmpty(openFloor)) {
            mapParams.put("openFloor", openFloor);
        }
        mapParams.put("houseId", guardListBean.getHouseId());
        mapParams.put("unitId", unitId);
        // The same flag is also sent as text, e.g. 1 becomes "1".
        mapParams.put("userType", guardListBean.getIsUser()+"");
        mapParams.put("guardId", guardListBean.getGuardId());
        mapParams.put("openType", "2");
        mapParams.put("mobileType", DeviceUtils.getModel());
        mapParams.put("userHouseAddress", userHouseAddress);
        mapParams.put("appType", "AJWY");

        for (Map.Entry<String,String> entry: mapParams.entrySet()) {
            postFormBuilder.addParams(""+entry.getKey(),""+entry.getValue());
        }
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(mapParams, "SIGN_SECRET_PLACEHOLDER"));
        postFormBuilder.build().execute(stringCallBack);
    }

    //超级卡开门
    @Override
    public void superOpenGuard(MyLocksNewBean.GuardListBean guardListBean, BasePresenter<OpenDoorContract.View>.MyStringCallBack stringCallBack) {

        UserBean user = BaseApplication.getUser_2();
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        String address="";
        if (homeDetailBean!=null){
            address=homeDetailBean.getHouseName()+homeDetailBean.getBuildingName()+homeDetailBean.getUnitName()+homeDetailBean.getPropertyName();
        }else{
            // Without a stored home detail, the guard entry's own house name is used as the
            // address.
            address=guardListBean.getHouseName();
        }
        // Uses the other base builder, adds no sign header, and sends the guard id as deviceId
        // rather than guardId.
        PostFormBuilder postFormBuilder = initBaseOkHttpCosPOST().url(UrlStore.Smart.DoorNew2.superOpenGuard);
        postFormBuilder.addParams("deviceId",guardListBean.getGuardId())
                .addParams("name",user.getUserName())
                .addParams("mobile",user.getPhone())
                .addParams("userType",guardListBean.getIsUser()+"")
                .addParams("homeAddress",address);
        postFormBuilder.build().execute(stringCallBack);
    }

    @Override
    public void updateSuperScreenShareRecord(MyLocksNewBean.GuardListBean guardListBean, String openState, BasePresenter<OpenDoorContract.View>.MyStringCallBack stringCallBack) {
        // Posts the share record's identifying fields with the openState chosen by
        // OpenDoorPresenter, "1" or "0".
        PostFormBuilder postFormBuilder = initBaseOkHttpCosPOST().url(UrlStore.Smart.DoorNew2.updateSuperScreenShareRecord);
        postFormBuilder.addParams("shareRecordId", guardListBean.getShareRecordId())
                .addParams("startTime", guardListBean.getStartTime())
                .addParams("visiterPhone", guardListBean.getVisiterPhone())
                .addParams("openState", openState)
                .build().execute(stringCallBack);

    }
}
