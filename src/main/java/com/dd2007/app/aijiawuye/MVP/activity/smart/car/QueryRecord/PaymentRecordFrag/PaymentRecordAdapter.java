/*
 * Binds each payment record to a list row, showing plate number, amount with a yuan suffix, a
 * deal-type label chosen from dealSign, and the deal time.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarPayHistory;

public class PaymentRecordAdapter extends BaseQuickAdapter<SmartCarPayHistory.DataBean, BaseViewHolder> {

    public PaymentRecordAdapter() {
        super(R.layout.listitem_car_paymentrecord,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartCarPayHistory.DataBean item) {
        helper.setText(R.id.tv_smart_car_payHistory_carNum, item.getVehicleNo())
                .setText(R.id.tv_smart_car_payHistory_money, item.getDealMoney() + "元");
        TextView tvState = helper.getView(R.id.tv_smart_car_payHistory_state);
        // The card-return label is the fallback: dealSign 0 and 1 choose the two monthly-card
        // labels, 2 and 3 both choose temporary parking, and any other value, such as 4 or -1,
        // keeps this one.
        String state = "退卡";
        if (item.getDealSign() == 0)
            state = "办理月卡";
        else if (item.getDealSign() == 1)
            state = "续费月卡";
        else if (item.getDealSign() == 2 || item.getDealSign() == 3)
            state = "临时停车";
        tvState.setText(state);

        helper.setText(R.id.tv_smart_car_payHistory_time, item.getDealTime());
    }
}
