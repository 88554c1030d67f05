/*
 * Turns the model's raw responses into view calls. Each query parses the string into
 * FaceCollectResponse and stops silently if parsing yields null. It passes the data to the
 * matching view method when the state flag is set and otherwise shows the returned message. Only
 * the member query shows and hides a progress bar; failed requests fall through to the base
 * callback's onError.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import okhttp3.Call;

public class FaceCollectHomePresenter extends BasePresenter<FaceCollectHomeContract.View> implements FaceCollectHomeContract.Presenter {
    private FaceCollectHomeContract.Model mModel;
    public FaceCollectHomePresenter(String className) {
        // The model is created per presenter with the class name the activity passes in.
        this.mModel=new FaceCollectHomeModel(className);
    }

    @Override
    public void queryAppFaceInfo() {
        mModel.queryAppFaceInfo(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // A null parse result ends the callback with no update to the view.
                FaceCollectResponse result = BaseResult.parseToT(response, FaceCollectResponse.class);
                if (result==null){
                    return;
                }if (result.isState()){
                    getView().showFaceInfo(result.getData());
                }else {
                    getView().showErrorMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void queryAppOtherFaceInfo() {
        // The bar is shown before the request and hidden at the start of onResponse, before
        // parsing, so an unparseable reply still dismisses it.
        getView().showProgressBar();
        mModel.queryAppOtherFaceInfo(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                FaceCollectResponse result = BaseResult.parseToT(response, FaceCollectResponse.class);
                if (result==null){
                    return;
                }if (result.isState()){
                    getView().showOtherFaceInfo(result.getData());
                }else {
                    getView().showErrorMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
