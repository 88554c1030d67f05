/*
 * Connects the activity notice fragment to its model: it builds the model with the class name it
 * is given, forwards page and mark-read requests, and turns the responses into view calls.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message.activity_inform;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ActivityInformBean;

import okhttp3.Call;

public class ActivityInformPresenter extends BasePresenter<ActivityInformContract.View> implements ActivityInformContract.Presenter {


    private ActivityInformContract.Model mModel;

    public ActivityInformPresenter(String className) {
        mModel = new ActivityInformModel(className);
    }

    @Override
    public void setQueryActivityNotice(String pageNum, String pageSize) {
        // The progress bar is hidden before the request starts, not after the reply.
        getView().hideProgressBar();
        mModel.setQueryActivityNotice(pageNum, pageSize, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ActivityInformBean activityInformBean = BaseResult.parseToT(response, ActivityInformBean.class);
                // A reply that parses to null returns without calling the view, so the fragment
                // gets no result for that request.
                if (activityInformBean==null) {
                    return;
                }
                getView().getQueryActivityNotice(activityInformBean);
            }
        });
    }

    @Override
    public void setIsRead(String id) {
        mModel.setIsRead(id, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // A mark-read reply only hides progress and stops the refresh indicator; the list
                // is not reloaded.
                getView().hideProgressBar();
                getView().onRefreshError();
            }
        });
    }
}
