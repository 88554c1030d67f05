/*
 * Turns the model's raw string responses into view calls for the event application screen.
 * getEventApplySpec parses the response into a list of WYEventSpecResponse and hands it to
 * setEventApplySpec; saveEventApply reduces the response to a boolean passed to saveType. Each
 * call builds its own callback, and the model is created once in the constructor with the given
 * tag.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_apply;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.WYEventApplyRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventSpecResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class WYEventApplyPresenter extends BasePresenter<WYEventApplyContract.View>
                                    implements WYEventApplyContract.Presenter {
    private WYEventApplyContract.Model mModel;

    public WYEventApplyPresenter(String TAG) {
        mModel = new WYEventApplyModel(TAG);
    }

    @Override
    public void getEventApplySpec(String hdId) {
        // onError is empty, so on a network failure the view receives no spec list at all.
        mModel.getEventApplySpec(hdId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Only element 0 of the outer array is used, and it must itself be an array,
                    // e.g. [[{spec},{spec}], ...] gives a two-item list; a JSONException is only
                    // logged and the view gets nothing.
                    JSONArray array = new JSONArray(response);
                    JSONArray jsonArray = (JSONArray) array.get(0);
                    List<WYEventSpecResponse> list = GsonUtils.getInstance().
                            fromJson(jsonArray.toString(), new TypeToken<List<WYEventSpecResponse>>() {}.getType());
                    getView().setEventApplySpec(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void saveEventApply(WYEventApplyRequest bean) {
        mModel.saveEventApply(bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().saveType(false);
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty response counts as failure. A network error in onError also reports
                // failure through saveType.
                if (TextUtils.isEmpty(response)) {
                    getView().saveType(false);
                } else {
                    // Only the text before the first comma is checked: "success,12" and plain
                    // "success" both give true, while "fail,..." or "Success,..." give false.
                    if (response.split(",")[0].equals("success")) {
                        getView().saveType(true);
                    } else {
                        getView().saveType(false);
                    }
                }
            }
        });
    }

}
