/*
 * Forwards face saves, photo updates and the integral task to the model. Saves and updates share
 * FaceCallBack. The integral report gets a bare callback, so its reply is neither parsed nor
 * shown.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;

public class PhotoCollectPresenter extends BasePresenter<PhotoCollectContract.View> implements PhotoCollectContract.Presenter {

    private PhotoCollectContract.Model mModel;

    public PhotoCollectPresenter(String className) {
        mModel = new PhotoCollectModel(className);
    }

    /**
     * Saving and updating answer alike: the message is shown, and a stored face returns home.
     */
    private class FaceCallBack extends MyStringCallBack {
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            BaseResult result = BaseResult.parseToT(response, BaseResult.class);
            if (result == null) {
                getView().showErrorMsg("数据解析错误");
                return;
            }
            // Shown before the state check, so a refused save still tells the user the server's
            // reason.
            getView().showMsg(result.getMsg());
            if (result.isState()) {
                getView().saveFaceIsTrue();
            }
        }
    }

    @Override
    public void saveFaceByApp(SaveFaceRequest request) {
        mModel.saveFaceByApp(request, new FaceCallBack());
    }

    @Override
    public void updateFacePhoto(String photoId, String filePath) {
        mModel.updateFacePhoto(photoId, filePath, new FaceCallBack());
    }

    @Override
    public void updateMarketIntegralSurvey() {
        // No view call depends on this reply; both results and errors stay with the base callback.
        mModel.updateMarketIntegralSurvey(new MyStringCallBack());
    }
}
