/*
 * Presenter for the call screen: each method passes its ids to CallSuperModel with a callback from
 * BasePresenter, and the callbacks report back to the view. Opening the door shows either success
 * or the server's message. Hanging up closes the view whether the request succeeds or fails. The
 * answer and task-clearing requests use a plain callback that does nothing on the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callSuper;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;

import okhttp3.Call;

public class CallSuperPresenter extends BasePresenter<CallSuperContract.View> implements CallSuperContract.Presenter {

    private CallSuperContract.Model mModel;

    public CallSuperPresenter(String className) {
        // The call screen stays live; no loading dialog over the video.
        super(false);
        mModel = new CallSuperModel(className);
    }

    @Override
    public void openSuperGuard(String deviceId, String recordId) {
        mModel.openSuperGuard(deviceId, recordId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A reply that cannot be parsed gives null, and the user sees the fixed failure
                // text instead of a server message.
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().showErrorMsg("开门失败");
                } else if (result.isState()) {
                    getView().openSuperGuardTrue();
                } else {
                    getView().showErrorMsg(result.getMsg());
                }
            }
        });
    }

    @Override
    public void callAnswer(String recordId) {
        // Records that the call was taken; the room is already joined.
        mModel.callAnswer(recordId, new MyStringCallBack());
    }

    @Override
    public void callHangUp(String recordId) {
        mModel.callHangUp(recordId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().callHangUp();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure path also ends the call on screen, so a network error cannot leave
                // the call view open.
                super.onError(call, e, id);
                getView().callHangUp();
            }
        });
    }

    @Override
    public void clearTask(String taskId) {
        mModel.clearTask(taskId, new MyStringCallBack());
    }
}
