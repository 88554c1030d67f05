/*
 * Turns the event-list reply into the two lists the view shows. The body must be a JSON array
 * whose element 0 is the array of events and whose element 1 is an array of integers. Gson
 * converts each part, and both results go to setWYEvents together.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WYEventPresenter extends BasePresenter<WYEventContract.View> implements WYEventContract.Presenter, BasePresenter.DDStringCallBack{

    private WYEventContract.Model mModel;

    public WYEventPresenter(String classname){mModel = new WYEventModel(classname);}

    @Override
    public void getWYEvents(String houseId) {

        mModel.getWYEvents(houseId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(response);
                    JSONArray events= (JSONArray) jsonArray.get(0);
                    // Counts are matched to events by index, so element 1 must list them in the
                    // same order as the events in element 0.
                    JSONArray counts= (JSONArray) jsonArray.get(1);
                    List<WYEventResponse> responses =  GsonUtils.getInstance().fromJson(events.toString(),
                            new com.google.gson.reflect.TypeToken<List<WYEventResponse>>(){}.getType());
                    List<Integer> list = GsonUtils.getInstance().fromJson(counts.toString(),
                            new TypeToken<List<Integer>>(){}.getType());
                    getView().setWYEvents(responses, list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onError(String error, int id, int type) {

    }

    @Override
    public void onResponse(String response, int id) {

    }
}
