/*
 * Binds each parking-history record to one row of the list layout, showing plate number, entry
 * time, parking duration and exit time.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarParkHistory;

public class ParkRecordAdapter extends BaseQuickAdapter<SmartCarParkHistory.DataBean, BaseViewHolder> {

    public ParkRecordAdapter() {
        super(R.layout.listitem_car_parkrecord,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartCarParkHistory.DataBean item) {
        // An empty or null parking time means the car has not left yet, so a fixed not-exited text
        // goes into the duration field instead.
        String parkTime = TextUtils.isEmpty(item.getParkingTime()) ? "您未出场" : item.getParkingTime();
        helper.setText(R.id.tv_smart_car_parkHistory_carNum, item.getVehicleNo())
                .setText(R.id.tv_smart_car_parkHistory_inTime, item.getInTime())
                .setText(R.id.tv_smart_car_parkHistory_totalTime, parkTime)
                .setText(R.id.tv_smart_car_parkHisotry_outTime, item.getOutTime());
    }
}
