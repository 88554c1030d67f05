/*
 * Requests meter overview data through MainSmartMeterModel and turns the outcome into view calls.
 * Both success and failure first end the refresh. A network error, unparseable JSON or a false
 * state shows the empty state, and only a state-true response with a non-empty data list is passed
 * to showMeterData.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_meter;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterViewDataResponse;

import okhttp3.Call;

public class MainSmartMeterPresenter extends BasePresenter<MainSmartMeterContract.View> implements MainSmartMeterContract.Presenter {

    private MainSmartMeterContract.Model mModel ;
    public MainSmartMeterPresenter(String TAG) {
        super(false);
        mModel = new MainSmartMeterModel(TAG);
    }

    @Override
    public void queryMeterViewData(final boolean isShowMsg) {
        mModel.queryMeterViewData(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().onRefreshFinish();
                getView().showMeterDataEmpty();
            }
            @Override
            public void onResponse(String jsonData, int id) {
                super.onResponse(jsonData, id);
                getView().onRefreshFinish();
                getView().hideProgressBar();
                MeterViewDataResponse meterViewDataResponse = BaseResult.parseToT(jsonData, MeterViewDataResponse.class);
                if (meterViewDataResponse == null) {
                    getView().showMeterDataEmpty();
                    return;
                }
                if (!meterViewDataResponse.isState()) {
                    // The server message is shown only when the caller passed isShowMsg as true;
                    // the empty state is shown either way.
                    if (isShowMsg)
                        getView().showErrorMsg(meterViewDataResponse.getMsg());
                    getView().showMeterDataEmpty();
                    return;
                }
                // A successful response whose data is null or empty leaves the current display as
                // it is.
                if (meterViewDataResponse.getData() != null && !meterViewDataResponse.getData().isEmpty())
                    getView().showMeterData(meterViewDataResponse);
            }
        });
    }
}
