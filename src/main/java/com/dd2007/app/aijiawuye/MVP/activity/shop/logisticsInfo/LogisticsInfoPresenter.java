/*
 * Asks the model for an order's logistics data and, on either a response or an error, hides the
 * view's progress bar after the base callback's handling. The response body is not parsed, and
 * nothing is passed to the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsInfo;

import com.dd2007.app.aijiawuye.base.BasePresenter;

import okhttp3.Call;

public class LogisticsInfoPresenter extends BasePresenter<LogisticsInfoContract.View> implements LogisticsInfoContract.Presenter {
    private LogisticsInfoModel mModel;

    public LogisticsInfoPresenter(String className) {
        mModel = new LogisticsInfoModel(className);
    }

    @Override
    public void queryOrderLogisticsInfo(String orderNo) {
        mModel.queryOrderLogisticsInfo(orderNo, new MyStringCallBack(){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

}
