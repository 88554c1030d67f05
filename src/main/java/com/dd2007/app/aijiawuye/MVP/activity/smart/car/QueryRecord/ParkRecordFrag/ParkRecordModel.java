/*
 * Sends the parking-record query as a POST to a fixed endpoint, with page size and index as string
 * form parameters, and hands the reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class ParkRecordModel extends BaseModel implements ParkRecordContract.Model {

    public ParkRecordModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void queryParkHistory(int pageSize, int pageIndex, BasePresenter<ParkRecordContract.View>.MyStringCallBack back) {
        String url = "https://parking.example/parkplat/cloudParking/app/queryParkingRecords";
        // The builder comes from the base model; execute runs the call and delivers the outcome to
        // back.
        initBaseOkHttpPOST().url(url)
                .addParams("pageSize", pageSize+"")
                .addParams("pageIndex", pageIndex+"")
                .build()
                .execute(back);
    }
}
