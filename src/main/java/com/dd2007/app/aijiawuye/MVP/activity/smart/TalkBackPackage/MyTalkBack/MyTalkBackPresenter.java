/*
 * Connects the intercom screen to its model: each public method starts a request and handles the
 * reply in an anonymous callback that updates the view. The query path parses the reply and shows
 * the server message when the state flag is false; otherwise it passes the data list to the view.
 * The open-door path drives a door indicator through state 0 before sending, state 1 on success,
 * and state 2 on a network error or a false state.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;
import com.dd2007.app.aijiawuye.tools.ui.KprogresshudUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * description: MVP模式
 */
public class MyTalkBackPresenter extends BasePresenter<MyTalkBackContract.View> implements MyTalkBackContract.Presenter {

    private MyTalkBackContract.Model mModel;

    public MyTalkBackPresenter(String ClassName) {
        // Each presenter owns its own model, created with the same class name the activity passes
        // in.
        mModel = new MyTalkBackModel(ClassName);
    }

    @Override
    public void queryIntercomInfo() {
        mModel.queryIntercomInfo(new BasePresenter<MyTalkBackContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                MyTalkBackZZWResponse result = BaseResult.parseToT(response, MyTalkBackZZWResponse.class);
                // A reply that cannot be parsed is ignored, after the progress bar has already
                // been hidden.
                if (result == null) return;
                if (!result.isState()) {
                    getView().showErrorMsg(result.getMsg());
                    return;
                }
                getView().setIntercomInfoList(result.getData());

            }
        });

    }

    @Override
    public void openDoor(String intercomId, String serialNumber) {
        mModel.openDoor(intercomId, serialNumber, new BasePresenter<MyTalkBackContract.View>.MyStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                KprogresshudUtils.showOpeningDoor(getView().getContext(), 0);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideOpenDoorProgressBar(false);
                KprogresshudUtils.showOpeningDoor(getView().getContext(), 2);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Both bars are hidden before parsing, so they close even when the reply cannot be
                // parsed.
                getView().hideProgressBar();
                getView().hideOpenDoorProgressBar(false);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) return;
                // A true state maps to indicator state 1; any other parsed reply maps to state 2.
                if (result.isState()) {
                    KprogresshudUtils.showOpeningDoor(getView().getContext(), 1);
                } else {
                    KprogresshudUtils.showOpeningDoor(getView().getContext(), 2);
                }
            }
        });
    }

}
