/*
 * Requests one page of meter recharge records with a POST call. The meter type and meter ids are
 * the filters, and the reply is handed to the caller's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class PayRankModel extends BaseModel implements PayRankContract.Model {

    public PayRankModel(String className) {
        super(className);
    }

    @Override
    public void queryRechargeRecordData(int pageIndex, String meterType, String meterIds, BasePresenter<PayRankContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Meterplat.queryRechargeRecordData)
                .addParams("meterType", meterType)
                .addParams("meterIds", meterIds)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .build()
                .execute(callBack);
    }
}
