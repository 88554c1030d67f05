package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callZZW;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;

public class CallZZWPresenter extends BasePresenter<CallZZWContract.View> implements CallZZWContract.Presenter {

    private CallZZWContract.Model mModel;

    public CallZZWPresenter(String className) {
        // The call screen stays live; no loading dialog over the video.
        super(false);
        mModel = new CallZZWModel(className);
    }

    @Override
    public void connect(String sn) {
        // Tells the server the call was answered; the answer changes nothing on screen.
        mModel.connect(sn, new MyStringCallBack());
    }

    @Override
    public void openDoor(String sn, String status) {
        mModel.openDoor(sn, status, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().showErrorMsg("开门失败");
                    return;
                }
                if (result.isState()) {
                    // The visitor is let in, so the call ends.
                    getView().showMsg("开门成功");
                    getView().onCallHangUp();
                } else {
                    getView().showErrorMsg(result.getMsg());
                }
            }
        });
    }
}
