/*
 * Runs the house details and cancel requests through HouseMessageModel and turns each reply into
 * view calls. Both replies hide the progress bar and parse the text into a BaseResult, and an
 * unparsable reply stops there. Errors are left to the base callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.house_message;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.Map;

import okhttp3.Call;

public class HouseMessagePresent extends BasePresenter<HouseMessageContract.View> implements HouseMessageContract.Presenter{

    private HouseMessageContract.Model model;
    public HouseMessagePresent(String TAG) {
        // The model reuses the tag given by the activity.
        model = new HouseMessageModel(TAG);
    }

    @Override
    public void getMoreHouseMessage(Map<String, String> paramsMap) {
        model.getMoreHouseMessage(paramsMap, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                // A null parse ends handling silently, with only the progress bar hidden.
                if(result == null)return;
                if (!result.isState()) {
                    getView().showMsg(result.getMsg());
                } else {
                    // Passes the raw text rather than the parsed result, since the view reads the
                    // "data" object itself.
                    getView().showHouseMessage(response);
                }
            }
        });
    }

    @Override
    public void deleteHouse(Map<String, String> paramsMap) {
        model.deleteHouse(paramsMap, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if(result == null)return;
                // The server message is shown on success and failure alike, before the outcome is
                // passed on.
                getView().showMsg(result.getMsg());
                getView().deleteHouseResult(result.isState());
            }
        });
    }
}
