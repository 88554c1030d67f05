/*
 * Fetches the vote list through VoteModel and turns the reply into the two lists that VoteActivity
 * shows. The body must be a JSON array whose first element is an array of integer type codes and
 * whose second is an array of vote objects. Gson reparses each one into a typed list, and both
 * lists go to the view in a single call.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VotePresenter extends BasePresenter<VoteContract.View> implements VoteContract.Presenter, BasePresenter.DDStringCallBack {

    private VoteContract.Model mModel;

    public VotePresenter(String cName) {
        mModel = new VoteModel(cName);
    }

    @Override
    public void getVoteList() {
        mModel.getVoteList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // For example, [[1,2],[{…},{…}]] gives typeList [1,2] and two VoteResponse
                    // beans. Both elements must themselves be arrays for these casts to succeed.
                    JSONArray typeArray = (JSONArray) jsonArray.get(0);
                    JSONArray dataArray = (JSONArray) jsonArray.get(1);
                    List<Integer> typeList = GsonUtils.getInstance().fromJson(typeArray.toString(), new TypeToken<List<Integer>>() {
                    }.getType());
                    List<VoteResponse> voteBeans = GsonUtils.getInstance().fromJson(dataArray.toString(), new TypeToken<List<VoteResponse>>() {
                    }.getType());
                    getView().setVoteList(voteBeans,typeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Both DDStringCallBack methods are empty. The list request uses the anonymous callback in
     * getVoteList instead.
     */
    @Override
    public void onError(String error, int id, int type) {

    }

    @Override
    public void onResponse(String response, int id) {

    }
}
