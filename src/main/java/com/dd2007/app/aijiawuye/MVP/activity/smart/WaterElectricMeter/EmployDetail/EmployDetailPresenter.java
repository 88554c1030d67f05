/*
 * Forwards a usage history page request to the model and handles the reply. The raw string is
 * parsed with BaseResult into MeterEmployDetailResponse and passed to the view only when parsing
 * succeeds, the state flag is true and data is present.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterEmployDetailResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

import okhttp3.Call;

public class EmployDetailPresenter extends BasePresenter<EmployDetailContract.View>
        implements EmployDetailContract.Presenter {

    private EmployDetailContract.Model mModel;

    public EmployDetailPresenter(String className){
        mModel = new EmployDetailModel(className);
    }


    @Override
    public void queryMeterUseDetail(MeterWaterEmployResponse.DataBeanX.DataBean dataBean, int pageIndex) {
        mModel.queryMeterUseDetail(dataBean, pageIndex,
                new MyStringCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The progress bar is hidden before parsing, so it is cleared even when
                        // the reply is then dropped.
                        getView().hideProgressBar();
                        MeterEmployDetailResponse employDetailResponse =
                                BaseResult.parseToT(response,MeterEmployDetailResponse.class);
                        // A null result means parsing failed, and the view gets no call.
                        if (employDetailResponse == null) return;
                        if (employDetailResponse.isState()) {
                            if (employDetailResponse.getData() != null) {
                                getView().showEmployDetail(employDetailResponse);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors get only the base callback handling, and the view is not told.
                        super.onError(call, e, id);

                    }
                });
    }
}
