/*
 * Sends the bill query for one water meter as a POST built from the shared base request. It
 * carries the home's house and property ids and the meter's number and id, and it hands the
 * unparsed reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;

public class MeterChargeWaterModel extends BaseModel implements MeterChargeWaterContract.Model {

    public MeterChargeWaterModel(String className) {
        super(className);
    }

    @Override
    public void queryRechargeParam(MeterDetailBean detailBean, UserHomeBean.DataBean homeBean,BasePresenter<MeterChargeWaterContract.View>.MyStringCallBack callback) {
        // meterType is fixed to "1", the same value the fragment sends when it pays for a water
        // meter.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Meterplat.queryRechargeParam)
                .addParams("meterType", "1")
                .addParams("houseId", homeBean.getHouseId())
                .addParams("propertyId", homeBean.getPropertyId())
                .addParams("meterNo",detailBean.getMeterNo())
                .addParams("meterId",detailBean.getMeterId())
                .build()
                .execute(callback);
    }
}
