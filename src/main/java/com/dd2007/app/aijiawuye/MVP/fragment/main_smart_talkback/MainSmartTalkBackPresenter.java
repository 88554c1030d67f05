/*
 * Runs the intercom screen's requests through MainSmartTalkBackModel and turns the responses into
 * view calls. queryIntercomInfo hands the returned entries to setIntercomInfoList, and
 * openZZWDevice reports the door-open result through the open-door progress states.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_talkback;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import okhttp3.Call;
import okhttp3.Request;

public class MainSmartTalkBackPresenter extends BasePresenter<MainSmartTalkBackContract.View>
        implements MainSmartTalkBackContract.Presenter {

    private MainSmartTalkBackContract.Model mModel;
    public MainSmartTalkBackPresenter(String className) {
        mModel = new MainSmartTalkBackModel(className);
    }

    @Override
    public void queryIntercomInfo() {
        mModel.queryIntercomInfo(new MyStringCallBack() {
            @Override
            public void onResponse(String body, int id) {
                super.onResponse(body, id);
                getView().hideProgressBar();
                MyTalkBackZZWResponse bean = BaseResult.parseToT(body, MyTalkBackZZWResponse.class);
                // A null parse or a false state leaves the view's device list untouched; nothing
                // beyond hiding the progress bar happens.
                if (bean != null && bean.isState()){
                    getView().setIntercomInfoList(bean.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

        });
    }

    @Override
    public void openZZWDevice(String intercomId, String serialNumber) {
        mModel.openZZWDevice(intercomId, serialNumber, new MyStringCallBack() {
            // The base onBefore is replaced with a no-op for this request.
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideOpenDoorProgressBar(false);
                getView().showOpenDoorProgressBar(2);
            }

            @Override
            public void onResponse(String body, int id) {
                super.onResponse(body, id);
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(body, BaseResult.class);
                // A body that cannot be parsed returns here once the progress bar is hidden,
                // without calling hideOpenDoorProgressBar or showing state 1 or 2.
                if (baseResult == null) return;

                getView().hideOpenDoorProgressBar(false);
                // State 1 follows a true state; a false state and a network error both show state
                // 2.
                if (baseResult.isState()){
                    getView().showOpenDoorProgressBar(1);
                }else {
                    getView().showOpenDoorProgressBar(2);
                }
            }
        });
    }

}
