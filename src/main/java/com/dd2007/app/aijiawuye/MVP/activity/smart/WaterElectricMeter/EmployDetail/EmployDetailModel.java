/*
 * Builds and sends the POST form for one page of a meter's usage history, taking the meter id,
 * number, type, date range and optional price from the record and executing it with the
 * presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class EmployDetailModel  extends BaseModel implements EmployDetailContract.Model {

    public EmployDetailModel(String className){
        super(className);
    }


    @Override
    public void queryMeterUseDetail(MeterWaterEmployResponse.DataBeanX.DataBean dataBean,
                                    int pageIndex, BasePresenter<EmployDetailContract.View>.MyStringCallBack callBack) {
        String meterId = dataBean.getMeterId();

        // A null meter id is replaced with an empty string, so the meterId field is always sent.
        if( TextUtils.isEmpty(dataBean.getMeterId())) meterId = "";

        PostFormBuilder postFormBuilder = initBaseOkHttpPOST()
                .url(UrlStore.Smart.Meterplat.queryMeterUseDetail)
                .addParams("meterId", meterId)
                .addParams("meterNo", dataBean.getMeterNo())
                .addParams("meterType",dataBean.getType())
                .addParams("startDate", dataBean.getStartDate())
                .addParams("endDate",dataBean.getEndDate())
                .addParams("pageIndex", pageIndex+"")
                .addParams("pageSize", "20");

        // Price is added only when it is non-empty, so an empty price leaves the field out of the
        // form.
        if (!TextUtils.isEmpty(dataBean.getPrice())) {
            postFormBuilder.addParams("price",dataBean.getPrice());
        }

        postFormBuilder.build().execute(callBack);
    }
}
