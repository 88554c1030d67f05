/*
 * Bridges the view and EmployRankModel. It builds the model with the class name it is given,
 * starts the query, and parses the reply before handing it to the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

import java.util.List;

import okhttp3.Call;

public class EmployRankPresenter extends BasePresenter<EmployRankContract.View> implements EmployRankContract.Presenter {
    private EmployRankContract.Model mModel;

    public EmployRankPresenter(String className) {
        this.mModel = new EmployRankModel(className);
    }


    @Override
    public void queryMeterUseRecord(String meterType, List<MeterDetailBean> meterDetailBeans, int pageIndex) {
        mModel.queryMeterUseRecord(meterType, meterDetailBeans, pageIndex, new BasePresenter<EmployRankContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String result, int id) {
                super.onResponse(result, id);

                // The progress bar is hidden before parsing, so it also goes away when the reply
                // cannot be parsed or reports failure.
                getView().hideProgressBar();
                MeterWaterEmployResponse bean = BaseResult.parseToT(result, MeterWaterEmployResponse.class);

                if (bean == null) {
                    return;
                }

                // The view is updated only when parsing succeeds, the state flag is true and data
                // is present; otherwise the reply is dropped silently.
                if(bean.isState()) {
                    if (bean.getData() != null) {
                        getView().showWaterEmploy(bean);
                    }
                }
            }
        });

    }
}
