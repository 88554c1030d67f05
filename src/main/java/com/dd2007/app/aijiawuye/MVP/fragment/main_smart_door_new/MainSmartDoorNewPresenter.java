/*
 * Handles the smart door screen's network actions: it loads the user's door access list, posts a
 * record after a door is opened, and tells the server about a light post request. Each request
 * goes through the model built in the constructor. Each answer comes back in a MyStringCallBack
 * subclass, which parses it with BaseResult.parseToT and passes the result to the view. Before it
 * is posted, the open record is saved locally as JSON through DDSP. That copy is cleared only when
 * the server reports success, so a failed or unanswered post leaves it stored.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_door_new;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.SignUtils;

import java.util.Map;

import okhttp3.Call;

public class MainSmartDoorNewPresenter extends BasePresenter<MainSmartDoorNewContract.View> implements MainSmartDoorNewContract.Presenter{

    /**
     * Created once in the constructor with the caller's class name; every request in this
     * presenter goes through it.
     */
    private MainSmartDoorNewContract.Model mModel;

    public MainSmartDoorNewPresenter(String className){
        mModel=new MainSmartDoorNewModel(className);
    }

    /**
     * 获取门禁列表
     */
    @Override
    public void appQueryGuard() {
        mModel.appQueryGuard(new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // A null result means the response could not be parsed. The method then returns
                // without touching the list, although the progress bar has already been hidden.
                MyLocksNewResponse baseResult = BaseResult.parseToT(response, MyLocksNewResponse.class);
                if (baseResult == null) return;
                if (baseResult.isState()){
                    // A successful response with null or empty data clears the list already
                    // shown. On success the raw response string is handed on, not the parsed
                    // object.
                    if (baseResult.getData() == null || baseResult.getData().isEmpty()){
                        getView().setMyLocksNewData(null);
                        return;
                    }
                    getView().setMyLocksNewData(response);
                }else{
                    getView().showErrorMsg(baseResult.getMsg());
                }

            }


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    /**
     * 添加用户门禁开门记录
     */
    @Override
    public void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean) {
        // The logged-in user supplies the name and phone only on the owner path. With no home
        // selected, homeBean is null and the address and unit id stay empty strings.
        UserBean user = BaseApplication.getUser_2();
        //获取住户房屋信息
        UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
        String houseName = "";
        String houseId = "";
        String unitId = "";

        if (homeBean != null){
            // The address is joined with no separators in the order house, building, unit,
            // property, so parts "A", "B", "C" and "D" give "ABCD".
            houseName = homeBean.getHouseName()+homeBean.getBuildingName()+homeBean.getUnitName()+homeBean.getPropertyName();
            houseId = homeBean.getHouseId();
            unitId = homeBean.getUnintId();
        }

        Map<String, String> params = SignUtils.getMapParams();
        // Only isUser 1 is treated as the owner. Any other value takes the visitor path, which
        // sends the guard entry's own name, phone and share details.
        if (guardListBean.getIsUser() == 1){
            //业主
            params.put("name",user.getUserName());
            params.put("mobile",user.getPhone());
        }else{
            //访客
            params.put("name",guardListBean.getName());
            params.put("mobile",guardListBean.getMobile());
            params.put("visiterPhone",guardListBean.getVisiterPhone());
            params.put("shareRecordId",guardListBean.getShareRecordId());  //分享记录id
            params.put("startTime",guardListBean.getStartTime()); //授权开始时间
        }
        if (!TextUtils.isEmpty(guardListBean.getSelectPropertyName())){
            params.put("openFloor", guardListBean.getSelectPropertyName());  //电梯楼层
        }
        // The house id sent comes from the guard entry, while the unit id and address come from
        // the selected home.
        params.put("houseId", guardListBean.getHouseId());  //绑定房屋id
        params.put("unitId", unitId);  //绑定单元id
        // The numeric user type is sent as text, so isUser 1 becomes "1".
        params.put("userType", guardListBean.getIsUser()+"");  //用户类型
        params.put("guardId", guardListBean.getGuardId());  //门禁蓝牙id
        params.put("openType", "2");  //开门方式
        params.put("mobileType", DeviceUtils.getModel());  //手机型号
        params.put("userHouseAddress", houseName);  //房屋地址
        params.put("appType", "AJWY");  //应用类型
        // The parameter map is saved before the network call, so the record survives if the post
        // fails or never returns.
        DDSP.saveBleDoorOpenRecord(GsonUtils.getInstance().toJson(params));

        mModel.addOpenRecord(params, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                // If the response cannot be parsed, the saved record is kept.
                if (null == baseResult) return;
                if (baseResult.isState()) {
                    DDSP.saveBleDoorOpenRecord("");
                }

            }

            // On a network error nothing runs, so the record saved in DDSP stays in place.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 灯柱通知app开灯
     * @param putOfRecordId
     * @param type
     */
    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type) {
        // The response body is not inspected: success and error both only hide the progress bar.
        mModel.addPalyAndConsumptionByApp(putOfRecordId, type, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideProgressBar();
            }
        });
    }
}
