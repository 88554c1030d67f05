/*
 * Asks the model for a page of recharge records and passes the result to the view. On a reply it
 * hides the progress bar and ends the refresh for page 1. It then parses the body and shows the
 * records only when the state flag is true and the data is present. On a network error it ends the
 * refresh whatever the page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

import okhttp3.Call;

public class PayRankPresenter extends BasePresenter<PayRankContract.View> implements PayRankContract.Presenter {

    private PayRankContract.Model mModel;

    public PayRankPresenter(String className) {
        mModel = new PayRankModel(className);
    }

    @Override
    public void queryRechargeRecordData(int pageIndex, String meterType, String meterIds) {
        mModel.queryRechargeRecordData(pageIndex, meterType, meterIds, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Only the first page stops the refresh indicator. Later pages leave it as it is.
                if (pageIndex == 1) {
                    getView().onRefreshFinish();
                }
                MeterRechargeRecordResponse res = BaseResult.parseToT(response, MeterRechargeRecordResponse.class);
                // If parsing gives null, the view gets neither data nor an error message.
                if (res == null) return;
                if (res.isState() && res.getData() != null) {
                    getView().showRechargeRecordData(res);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().onRefreshFinish();
            }
        });
    }
}
