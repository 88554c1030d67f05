/*
 * Sends the payment-record query as a POST to a fixed endpoint, with page size and index as string
 * form parameters, and passes the reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class PaymentRecordModel extends BaseModel implements PaymentRecordContract.Model {

    public PaymentRecordModel(String className) {
        super(className);
    }

    @Override
    public void queryPayHistory(int pageSize, int pageIndex, BasePresenter<PaymentRecordContract.View>.MyStringCallBack back) {
        String url = "https://parking.example/parkplat/cloudParking/app/queryParkingDealRecords";
        // The builder comes from the base model; execute runs the call and delivers the outcome to
        // back.
        initBaseOkHttpPOST().url(url)
                .addParams("pageSize", pageSize + "")
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(back);
    }
}
