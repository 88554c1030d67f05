/*
 * Sends key-screen requests through MyKeysListModel and turns each response into calls on the
 * view. appQueryGuard loads the key list, caches the raw response and passes the parsed list to
 * the view. openGuard (WiFi) reports through wifiOpenState, while both openSuperGuard forms drive
 * the open-door progress states: 0 before the request, 1 on success and 2 on failure. For sub-user
 * keys they also report the outcome with updateSuperScreenShareRecord. addOpenRecord builds a
 * signed parameter map and keeps a cached copy until the server confirms it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList;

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
import okhttp3.Request;

/**
 * @desc 说明 我的钥匙 P层
 */
public class MyKeysListPresenter extends BasePresenter<MyKeysListContract.View> implements MyKeysListContract.Presenter {

    /**
     * Created in the constructor with the caller's class name. Every network call goes through it.
     */
    private MyKeysListContract.Model mModel;

    public MyKeysListPresenter(String ClassName) {
        mModel = new MyKeysListModel(ClassName);
    }

    @Override
    public void appQueryGuard() {
        // MyStringCallBack is an inner class of BasePresenter, so it is created against this
        // presenter as its outer instance.
        mModel.appQueryGuard(new BasePresenter<MyKeysListContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it goes away whatever the outcome.
                getView().hideProgressBar();
                MyLocksNewResponse result = BaseResult.parseToT(response, MyLocksNewResponse.class);
                // An unparseable response returns without telling the view.
                if (result == null) {
                    return;
                }
                if (!result.isState()) {
                    getView().showErrorMsg(result.getMsg());
                    return;
                }
                // A null or empty list leaves both the view and the cached data unchanged. The raw
                // response text is cached, not the parsed list.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    //保存设备的列表
                    DDSP.saveSmartDoorData(response);
                    //设置设备 列表
                    getView().setMyLocksNewData(result.getData());
                }
            }
        });
    }

    @Override
    public void addOpenRecord(MyLocksNewBean.GuardListBean guardBean) {
        UserBean user = BaseApplication.getUser_2();
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // These values stay "" when there is no home detail, so the record is still sent with
        // empty address and unit.
        String houseAddress = "", unintId = "", housId = "";
        if (homeDetailBean != null) {
            // The address is the house, building, unit and property names joined with no
            // separator.
            houseAddress = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName() + "";
            housId = homeDetailBean.getHouseId();
            unintId = homeDetailBean.getUnintId();
        }
        Map<String, String> mapParams = SignUtils.getMapParams();
        // A main user (isUser 1) is recorded with the logged-in user's name and phone. Any other
        // value uses the sharing fields that setMyLocksNewData copied onto the guard.
        if (guardBean.getIsUser() == 1) {
            mapParams.put("name", user.getUserName());
            mapParams.put("mobile", user.getPhone());
        } else {
            mapParams.put("name", guardBean.getName());
            mapParams.put("mobile", guardBean.getMobile());
            mapParams.put("visiterPhone", guardBean.getVisiterPhone());
            mapParams.put("shareRecordId", guardBean.getShareRecordId());
            mapParams.put("startTime", guardBean.getStartTime());
        }
        // openFloor is sent only when the guard carries a selected building name.
        if (!TextUtils.isEmpty(guardBean.getSelectPropertyName())) {
            mapParams.put("openFloor", guardBean.getSelectPropertyName());
        }
        mapParams.put("houseId", guardBean.getHouseId());
        mapParams.put("unitId", unintId);
        mapParams.put("userType", guardBean.getIsUser() + "");
        mapParams.put("guardId", guardBean.getGuardId());
        mapParams.put("openType", "2");
        //手机型号
        mapParams.put("mobileType", DeviceUtils.getModel());
        //钥匙所属小区
        mapParams.put("userHouseAddress", houseAddress);
        //APP 端口代表
        mapParams.put("appType", "AJWY");

        // The parameters are cached as JSON before sending and cleared only when the server
        // answers with state true. An error, or a response that fails to parse or is not accepted,
        // leaves the cached record in place.
        DDSP.saveBleDoorOpenRecord(GsonUtils.getInstance().toJson(mapParams));
        mModel.addOpenRecord(mapParams, new BasePresenter<MyKeysListContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult != null && baseResult.isState()) {
                    DDSP.saveBleDoorOpenRecord("");
                }
            }
        });
    }

    /**
     * Every path ends with wifiOpenState. A network error reports false with "网络异常", a parse
     * failure reports false with "数据解析错误", and otherwise the server's state and message are passed
     * on.
     */
    @Override
    public void openGuard(MyLocksNewBean.GuardListBean guardBean, String selectPropertyName) {
        mModel.openGuard(guardBean, selectPropertyName, new BasePresenter<MyKeysListContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
                getView().wifiOpenState(false, "网络异常", guardBean);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().wifiOpenState(false, "数据解析错误", guardBean);
                    return;
                }
                getView().wifiOpenState(result.isState(), result.getMsg(), guardBean);
            }
        });
    }

    @Override
    public void openSuperGuard(MyLocksNewBean.GuardListBean guardBean) {
        // Super-guard open without a floor. onBefore shows state 0, and the response or error
        // replaces it with 1 or 2.
        mModel.openSuperGuard(guardBean, new BasePresenter<MyKeysListContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
                getView().showOpenDoorProgressBar(2);
                // A failed open by a sub-user is recorded against the share as "0".
                if (guardBean.getIsUser() == 2) {
                    updateSuperScreenShareRecord(guardBean, "0");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // The progress is hidden before the result state is shown, on every response,
                // including ones that fail to parse.
                getView().hideOpenDoorProgressBar(false);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().showOpenDoorProgressBar(2);
                    if (guardBean.getIsUser() == 2) {
                        updateSuperScreenShareRecord(guardBean, "0");
                    }
                    return;
                }
                // The share record mirrors the outcome: "1" when state is true and "0" otherwise.
                // Main users send no share record.
                if (guardBean.getIsUser() == 2) {
                    updateSuperScreenShareRecord(guardBean, result.isState() ? "1" : "0");
                }
                if (result.isState()) {
                    getView().showOpenDoorProgressBar(1);
                } else {
                    getView().showOpenDoorProgressBar(2);
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                getView().showOpenDoorProgressBar(0);
            }
        });
    }

    /**
     * Same flow as the one-argument form, but the chosen floor bean is passed to the model as
     * well.
     */
    @Override
    public void openSuperGuard(MyLocksNewBean.GuardListBean guardBean, MyLocksNewBean.UserFloorBean userFloorBean) {
        mModel.openSuperGuard(guardBean, userFloorBean, new BasePresenter<MyKeysListContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
                getView().showOpenDoorProgressBar(2);
                if (guardBean.getIsUser() == 2) {
                    updateSuperScreenShareRecord(guardBean, "0");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                getView().hideOpenDoorProgressBar(false);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().showOpenDoorProgressBar(2);
                    if (guardBean.getIsUser() == 2) {
                        updateSuperScreenShareRecord(guardBean, "0");
                    }
                    return;
                }
                if (guardBean.getIsUser() == 2) {
                    updateSuperScreenShareRecord(guardBean, result.isState() ? "1" : "0");
                }
                if (result.isState()) {
                    getView().showOpenDoorProgressBar(1);
                } else {
                    getView().showOpenDoorProgressBar(2);
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                getView().showOpenDoorProgressBar(0);
            }
        });
    }

    @Override
    public void updateSuperScreenShareRecord(MyLocksNewBean.GuardListBean guardBean, String recordState) {
        // Only reports the share result. Its response just hides the progress bar, and its content
        // is ignored.
        mModel.updateSuperScreenShareRecord(guardBean, recordState, new BasePresenter<MyKeysListContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecord, String type) {
        // Reports an ad play with the given record and type. Success and error both only hide the
        // progress bar, so the server's result is never checked.
        mModel.addPalyAndConsumptionByApp(putOfRecord, type, new BasePresenter<MyKeysListContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
            }
        });
    }
}
