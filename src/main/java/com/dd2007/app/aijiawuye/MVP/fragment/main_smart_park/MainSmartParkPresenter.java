/*
 * Requests monthly-card vehicles through the model and turns the reply into view calls. The JSON
 * string is parsed into CarCloudCardResponse and the progress bar is hidden, then a non-empty card
 * list is shown, while a failed state shows the server's message.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_park;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CarCloudCardResponse;

import okhttp3.Call;

public class MainSmartParkPresenter extends BasePresenter<MainSmartParkContract.View> implements MainSmartParkContract.Presenter {
    private MainSmartParkContract.Model mModel;
    public MainSmartParkPresenter(String className) {
        mModel = new MainSmartParkModel(className);
    }
    @Override
    public void queryCloudCardMains() {
        mModel.queryCloudCardMains(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CarCloudCardResponse carCloudCardResponse = CarCloudCardResponse.parseToT(response, CarCloudCardResponse.class);
                getView().hideProgressBar();
                // If parsing yields null, nothing else happens beyond hiding the progress bar; a
                // successful reply with a null or empty list also leaves the banners unchanged.
                if (carCloudCardResponse != null) {
                    if(carCloudCardResponse.isState()){
                        if(carCloudCardResponse.getData()!=null&&!carCloudCardResponse.getData().isEmpty())
                            getView().showCloudCardMains(carCloudCardResponse.getData());
                    }
                    else {
                        getView().showErrorMsg(carCloudCardResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are left to the base callback; this code makes no view call for them.
                super.onError(call, e, id);
            }
        });
    }
}
