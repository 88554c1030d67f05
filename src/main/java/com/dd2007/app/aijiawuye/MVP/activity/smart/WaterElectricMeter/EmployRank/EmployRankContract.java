/*
 * Declares the three roles of the meter usage-record screen. The model sends a paged query for a
 * meter type and a list of meters, the presenter starts that query, and the view receives the
 * parsed response.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

import java.util.List;

public class EmployRankContract {
    public interface Model {
        void queryMeterUseRecord(String type,List<MeterDetailBean> meterDetailBeans, int pageIndex, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    public interface View extends BaseView {
        void showWaterEmploy(MeterWaterEmployResponse response);
    }

    public interface Presenter {
        void queryMeterUseRecord(String type,List<MeterDetailBean> meterDetailBeans, int pageIndex);
    }
}
