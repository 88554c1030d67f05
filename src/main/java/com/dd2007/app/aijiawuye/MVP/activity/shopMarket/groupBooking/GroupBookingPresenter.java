/*
 * Connects the activity to the model. getGroupBooking forwards the request with a callback that
 * hides the progress bar, parses the JSON body into NewExclusiveBean with Gson and passes it to
 * the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBooking;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewExclusiveBean;
import com.google.gson.Gson;

/**
 * 此类用途：社区拼团
 */
public class GroupBookingPresenter extends BasePresenter<GroupBookingContract.View> implements GroupBookingContract.Presenter, BasePresenter.DDStringCallBack {
    private GroupBookingContract.Model mModel;

    public GroupBookingPresenter(String className) {
        super(false);
        // The model receives the class name given by the activity.
        mModel = new GroupBookingModel(className);
    }

    @Override
    public void onError(String responseException, int errorCode, int id) {

    }

    @Override
    public void onResponse(String response, int id) {

    }


    @Override
    public void getGroupBooking(String activityType, int pageNum, String keyWord) {
        mModel.getGroupBooking(activityType, pageNum, keyWord, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                Gson gson = new Gson();
                NewExclusiveBean newExclusiveBean = gson.fromJson(response, NewExclusiveBean.class);

                // Gson returns null for an empty body; the view is then not updated, though the
                // progress bar is already hidden.
                if (newExclusiveBean == null)
                    return;
                getView().setGroupBooking(newExclusiveBean);
                // Reached only after the view has been given the result.
                super.onResponse(response, id);
            }
        });
    }

}
