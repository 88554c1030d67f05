/*
 * Lists water billing periods, each with a checkbox, its date range and its amount. Ticking a box
 * flips the item's choose flag and asks the view to recompute the total, so the selection is kept
 * in the data beans.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater.MeterChargeWaterContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterRechargeResponse;

public class ListWaterRateAdapter extends BaseQuickAdapter<MeterWaterRechargeResponse.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * This view is called to recompute the selected sum after every toggle.
     */
    MeterChargeWaterContract.View mView;

    public ListWaterRateAdapter(MeterChargeWaterContract.View mView) {
        super(R.layout.listitem_meter_water_rate, null);
        this.mView = mView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterWaterRechargeResponse.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_timesection,item.getStartDate()+"至"+item.getEndDate())
                .setText(R.id.tv_money,item.getWsAmount()+"元");

        CheckBox cbisChoose = (CheckBox) helper.getView(R.id.cb_isChoose);
        cbisChoose.setChecked(item.isChoose());
        // Each bind sets a new listener that replaces the old one, so a recycled checkbox toggles
        // the item it is showing now. The CheckBox flips its own check mark on click, which
        // matches the flag flipped below.
        cbisChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChoose(!item.isChoose());
                mView.summationWaterMoney();
            }
        });

    }
}
