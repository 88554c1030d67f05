/*
 * Sends the request for the electric meter's recharge options. It posts a fixed meter type
 * together with the house and property ids from the home record and the meter number and id from
 * the meter. The raw response is passed to the presenter's string callback for parsing.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeElectric;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;

public class MeterChargeElectricModel extends BaseModel implements MeterChargeElectricContract.Model {

    public MeterChargeElectricModel(String className) {
        super(className);
    }

    @Override
    public void queryRechargeParam(MeterDetailBean meterDetail, UserHomeBean.DataBean homeBean, BasePresenter<MeterChargeElectricContract.View>.MyStringCallBack callBack) {
        // Both arguments are read without null checks; the fragment calls this only from
        // setHomeBean, which supplies a non-null home record.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Meterplat.queryRechargeParam)
                .addParams("meterType", "0")
                .addParams("houseId", homeBean.getHouseId())
                .addParams("propertyId", homeBean.getPropertyId())
                .addParams("meterNo", meterDetail.getMeterNo())
                .addParams("meterId", meterDetail.getMeterId())
                .build().execute(callBack);
    }
}
