/*
 * Passes the request on to UpdateHouseModel and turns the server reply into view calls. A success
 * flag shows a message and then navigates away, a failure shows the server's message, and a reply
 * that cannot be parsed does nothing.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.UpdateHouse;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;

public class UpdateHousePresenter extends BasePresenter<UpdateHouseContract.View> implements UpdateHouseContract.Presenter {

    private UpdateHouseContract.Model mModel;

    public UpdateHousePresenter(String className) {
        this.mModel = new UpdateHouseModel(className);
    }

    @Override
    public void updatePowerByApp(SaveFaceRequest request) {
        mModel.updatePowerByApp(request,new BasePresenter<UpdateHouseContract.View>.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // If the reply cannot be parsed into BaseResult, this returns without telling the
                // user anything.
                BaseResult baseResult = BaseResult.parseToT(response,BaseResult.class);
                if (baseResult == null)return;
                if (baseResult.isState()){
                    getView().showMsg("更新成功");
                    // The success message is shown before saveFaceIsTrue leaves the screen.
                    getView().saveFaceIsTrue();
                }else {
                    getView().showMsg(baseResult.getMsg());
                }
            }
        });
    }
}
