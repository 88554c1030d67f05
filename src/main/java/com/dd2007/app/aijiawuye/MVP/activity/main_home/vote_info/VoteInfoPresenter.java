/*
 * Loads one vote's details and submits a participation choice through VoteInfoModel, updating the
 * view around each request. Both methods show the progress bar first and hide it in both the error
 * and the response callback, so the bar does not stay up after either outcome. The view is updated
 * further only when the server's state field equals the string "true".
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote_info;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.callback.VoteInfoCallback;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteJoinResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class VoteInfoPresenter extends BasePresenter<VoteInfoContract.View> implements VoteInfoContract.Presenter{

    /**
     * Created once per presenter in the constructor, which passes the class name straight to the
     * model.
     */
    private VoteInfoContract.Model mModel;

    public VoteInfoPresenter(String classname){
        mModel = new VoteInfoModel(classname);
    }

    @Override
    public void getVoteInfo(String id, final int state) {
        getView().showProgressBar();
        mModel.getVoteInfo(id, new VoteInfoCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(VoteInfoResponse response, int i) {
                getView().hideProgressBar();
                if (response.getState().equals("true")){
                    getView().setVoteData(response);
                    // The caller's state picks the screen: 1 opens the join form and any other
                    // value shows the results, both after the vote data has been set.
                    if (state == 1) {
                        getView().showVoteJoin();
                    } else {
                        getView().showVoteResult();
                    }
                }

            }
        });
    }

    @Override
    public void joinVote(String id, String vstate) {
        getView().showProgressBar();
        mModel.joinVote(id, vstate, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                String error = e.toString();
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String body, int id) {
                getView().hideProgressBar();
                // The raw body is parsed here with Gson instead of by a typed callback; voteIsTrue
                // fires only on a "true" state.
                VoteJoinResponse response = GsonUtils.getInstance().fromJson(body, VoteJoinResponse.class);
                if (response.getState().equals("true")){
                    getView().voteIsTrue();
                }
            }
        });
    }
}
