/*
 * Runs a payment-record query through the model and maps the reply onto the attached view. A
 * parsed reply with a true state passes its data list to showHistoryData; a false state shows the
 * server's message.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarPayHistory;

import okhttp3.Call;

public class PaymentRecordPresenter extends BasePresenter<PaymentRecordContract.View> implements PaymentRecordContract.Presenter {

    private PaymentRecordContract.Model mModel;

    public PaymentRecordPresenter(String className) {
        mModel = new PaymentRecordModel(className);
    }

    @Override
    public void queryPayHistory(int pageSize, int pageIndex) {
        mModel.queryPayHistory(pageSize, pageIndex, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The view may have been detached while the request ran; the reply is then
                // dropped.
                if (getView() == null)
                    return;
                if (getView() != null) {
                    getView().hideProgressBar();
                }
                SmartCarPayHistory payHistory = BaseResult.parseToT(response, SmartCarPayHistory.class);
                // Unparsable text ends here with only the progress bar hidden, and nothing is
                // passed to the view.
                if (payHistory == null)
                    return;

                if (payHistory.isState()) {
                    // The data list may be null even with a true state; the fragment treats that
                    // as the end of the records.
                    getView().showHistoryData(payHistory.getData());
                } else {
                    getView().showErrorMsg(payHistory.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
