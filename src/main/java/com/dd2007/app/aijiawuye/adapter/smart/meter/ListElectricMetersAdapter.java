/*
 * Fills each electricity meter card with a digit display of the remaining margin, a status line,
 * the last read time, the balance, and today's and this month's usage with their cost. Status has
 * a fixed precedence: a property-disabled meter (useState 1) shows red whatever its connection.
 * Otherwise meterStatus 1 shows online with its wattage in green, and any other value shows
 * offline in red.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import android.content.Context;
import android.widget.TextView;

import java.math.BigDecimal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.view.ElectricityMeterView;

public class ListElectricMetersAdapter extends BaseQuickAdapter<MeterDetailBean, BaseViewHolder> {
    public ListElectricMetersAdapter() {
        super(R.layout.listitem_meter_electric_meters, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterDetailBean item) {
        Context mContext = helper.itemView.getContext();

        ElectricityMeterView mViewMeter = helper.getView(R.id.m_view_meter);
        TextView tvElectricStatus = helper.getView(R.id.tv_electric_status);

        // The margin is scaled by 100 and cut to an int for the meter view, going through its
        // decimal text. For example, 12.34 gives 1234, and any digits past the second decimal are
        // dropped by intValue.
        mViewMeter.setMeterCode(new BigDecimal(String.valueOf(item.getDeviceMargin())).movePointRight(2).intValue() + "");
        if (item.getUseState() == 1){
            tvElectricStatus.setText("物业禁用");
            tvElectricStatus.setTextColor(mContext.getResources().getColor(R.color.themeRed));
        }else{
            if (item.getMeterStatus() == 1) {
                tvElectricStatus.setText("在线（"+item.getCapacityFactor()+"W）");
                tvElectricStatus.setTextColor(mContext.getResources().getColor(R.color.themeGreen));
            } else {
                tvElectricStatus.setText("离线");
                tvElectricStatus.setTextColor(mContext.getResources().getColor(R.color.themeRed));
            }
        }

        // Usage is printed in 度 with its cost in parentheses, both passed through
        // AppTools.double0Retain.
        helper.setText(R.id.tv_electric_time,item.getReadTime())
                .setText(R.id.tv_electric_thebalance,"（"+ AppTools.double0Retain(item.getDeviceBalance())+"元）")
                .setText(R.id.tv_electric_today,AppTools.double0Retain(item.getTheDosage())+"度("+AppTools.double0Retain(item.getTheMoney())+"元)")
                .setText(R.id.tv_electric_month,AppTools.double0Retain(item.getMonthDosage())+"度("+AppTools.double0Retain(item.getMonthAmount())+"元)");

    }
}
