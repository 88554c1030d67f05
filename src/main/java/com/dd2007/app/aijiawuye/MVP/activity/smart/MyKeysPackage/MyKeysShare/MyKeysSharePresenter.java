/*
 * Presenter for key sharing. It passes a share request to MyKeysShareModel and handles the result
 * in an anonymous callback. On both paths the callback hides the progress bar. On success it
 * parses the JSON into MyKayShareInfoResponse and forwards it to the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.AddShareRecordRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyKayShareInfoResponse;

import okhttp3.Call;

public class MyKeysSharePresenter extends BasePresenter<MyKeysShareContract.View>
        implements MyKeysShareContract.Presenter{

    private MyKeysShareContract.Model mModel;

    public MyKeysSharePresenter(String className) {
        // The class name is passed through to the model's base class.
        mModel = new MyKeysShareModel(className);
    }


    @Override
    public void addShareRecord(AddShareRecordRequest request) {
        mModel.addShareRecord(request, new BasePresenter<MyKeysShareContract.View>.MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base callback handles the error first; this code then hides the progress bar
                // that the caller is expected to have shown.
                super.onError(call, e, id);
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                MyKayShareInfoResponse myKayShareInfoResponse= BaseResult.parseToT(response,MyKayShareInfoResponse.class);
                // If parsing returns null, only a parse-error message is shown and
                // setShareResponser is not called.
                if (myKayShareInfoResponse==null){
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                // A response with state false is still forwarded, so the view decides how to
                // present a failed share.
                getView().setShareResponser(myKayShareInfoResponse.isState(),myKayShareInfoResponse.getData(),myKayShareInfoResponse.getMsg());
            }
        });
    }
}
