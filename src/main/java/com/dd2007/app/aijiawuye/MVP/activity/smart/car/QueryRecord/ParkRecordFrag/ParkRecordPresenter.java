/*
 * Runs a parking-record query through the model and turns the reply into calls on the attached
 * view. A parsed reply with a true state passes its data list to showParkHisotry; a false state or
 * unparsable text ends in showErrorMsg.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarParkHistory;

import okhttp3.Call;

public class ParkRecordPresenter extends BasePresenter<ParkRecordContract.View> implements ParkRecordContract.Presenter {

    private ParkRecordContract.Model mModel;

    public ParkRecordPresenter(String className){
        mModel = new ParkRecordModel(className);
    }

    @Override
    public void queryParkHistory(int pageSize, int pageIndex) {
        mModel.queryParkHistory(pageSize, pageIndex, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The view may have been detached while the request ran; the reply is then
                // dropped.
                if (getView() == null)
                    return;
                if (getView() != null)
                    getView().hideProgressBar();
                SmartCarParkHistory parkHistory = BaseResult.parseToT(response, SmartCarParkHistory.class);
                // An unparsable reply leaves the list as it is and is reported as an error.
                if (parkHistory == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                // The data list may be null even with a true state; the fragment treats that as
                // the end of the records.
                if (parkHistory.isState()){
                    getView().showParkHisotry(parkHistory.getData());
                }else {
                    // The fragment's handler also marks load-more as failed for pages after the
                    // first.
                    getView().showErrorMsg(parkHistory.getMsg());
                }
            }
        });
    }

}
