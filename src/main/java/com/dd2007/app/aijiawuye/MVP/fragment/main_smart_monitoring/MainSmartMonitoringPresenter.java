/*
 * Loads the camera list through MainSmartMonitoringModel and reports the outcome to the view. A
 * null parse result only ends the refresh, and a false state shows an empty list. A good response
 * ends the refresh and passes its data, while a network error also just ends the refresh.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_monitoring;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MonitoringListResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class MainSmartMonitoringPresenter extends BasePresenter<MainSmartMonitoringContract.View> implements MainSmartMonitoringContract.Presenter, BasePresenter.DDStringCallBack {

    private MainSmartMonitoringContract.Model mModel;

    public MainSmartMonitoringPresenter(String TAG) {
        super();
        mModel = new MainSmartMonitoringModel(TAG);
    }

    @Override
    public void onError(String msg, int httpCode, int code) {
    }

    @Override
    public void onResponse(String result, int code) {
    }

    @Override
    public void getMonitoringList() {
        setDialogShow(false);
        mModel.getMonitoringList(new MyStringCallBack() {

            @Override
            public void onResponse(String result, int code) {
                MonitoringListResponse response = GsonUtils.getInstance().fromJson(result, MonitoringListResponse.class);
                if (response == null) {
                    getView().onRefreshError();
                    return;
                }
                if (!response.isState()) {
                    // Sending a new empty list makes the fragment clear any earlier cameras and
                    // show its empty view; setMonitoringList also ends the refresh.
                    getView().setMonitoringList(new ArrayList<>());
                    return;
                }
                getView().onRefreshError(); // 结束刷新
                getView().setMonitoringList(response.getData());
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                super.onError(call, e, code);
                getView().onRefreshError();
            }
        });
    }

}
