/*
 * Asks the model whether the user has applied to an event and passes the server's code on to the
 * view. Network errors are ignored and JSON errors only logged, so in both cases setIsApply is not
 * called and the apply button stays hidden.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_into;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class WYEventInfoPresenter extends BasePresenter<WYEventInfoContract.View>
        implements WYEventInfoContract.Presenter {
    private WYEventInfoContract.Model mModel;

    public WYEventInfoPresenter(String ClassName) {
        mModel = new WYEventInfoModel(ClassName);
    }

    @Override
    public void userIsApply(String hdId) {
        mModel.userIsApply(hdId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONArray array = new JSONArray(response);
                    // The code is the second element of the response array, e.g. ["ok","0"] gives
                    // "0"; an array with fewer than two elements makes get(1) throw a
                    // JSONException, caught below.
                    String code = array.get(1).toString();
                    getView().setIsApply(code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
