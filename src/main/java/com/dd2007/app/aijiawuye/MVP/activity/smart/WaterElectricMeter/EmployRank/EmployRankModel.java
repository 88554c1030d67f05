/*
 * Turns a list of meters into comma-joined id strings and posts a paged usage-record query,
 * handing the raw reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;

import java.util.List;

public class EmployRankModel extends BaseModel implements EmployRankContract.Model {
    public EmployRankModel(String className) {
        super(className);
    }

    @Override
    public void queryMeterUseRecord(String meterType, List<MeterDetailBean> meterDetailBeans, int pageIndex, BasePresenter<EmployRankContract.View>.MyStringCallBack mStringCallBack) {
        String meterIds = "";
        String propertyIds = "";
        String meterNos = "";
        // Each meter appends its id, property id and number to three parallel strings, each
        // followed by a comma. For example, meters A and B give meterIds "A,B," before trimming.
        for (int i = 0; i < meterDetailBeans.size(); i++) {
            MeterDetailBean meterDetailBean = meterDetailBeans.get(i);

            meterIds += meterDetailBean.getMeterId() + ",";
            propertyIds += meterDetailBean.getPropertyId() + ",";
            meterNos += meterDetailBean.getMeterNo() + ",";
        }
        // drop the trailing comma
        if (!meterDetailBeans.isEmpty()) {
            // Only reached for a non-empty list, so each string ends with a comma and is at least
            // one character long. An empty list leaves all three as empty strings.
            meterIds = meterIds.substring(0, meterIds.length() - 1);
            propertyIds = propertyIds.substring(0, propertyIds.length() - 1);
            meterNos = meterNos.substring(0, meterNos.length() - 1);
        }

        // Page size is fixed at 20, and the page number is sent as text.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Meterplat.queryMeterUseRecord)
                .addParams("meterType", meterType)
                .addParams("meterIds", meterIds)
                .addParams("propertyIds", propertyIds)
                .addParams("meterNos", meterNos)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .build()
                .execute(mStringCallBack);

    }
}
