/*
 * Fills each water meter card with status, last read time, remaining margin, and today's and this
 * month's usage. The showDetailMoney flag decides whether money is shown. At 0 the card shows the
 * balance and the cost next to each usage; any other value hides the balance and prints usage
 * alone. Status checks property-disabled first, then meterStatus 1 for online, otherwise offline.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

public class ListWaterMetersAdapter extends BaseQuickAdapter<MeterDetailBean, BaseViewHolder> {
    public ListWaterMetersAdapter() {
        super(R.layout.listitem_meter_water_meters, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterDetailBean item) {
        Context mContext = helper.itemView.getContext();

        TextView tvWaterStatus = helper.getView(R.id.tv_water_status);
        TextView tvWaterTheBalance = helper.getView(R.id.tv_water_thebalance);

        if (item.getUseState() == 1){
            tvWaterStatus.setText("物业禁用");
            tvWaterStatus.setTextColor(mContext.getResources().getColor(R.color.themeRed));
        }else{
            if (item.getMeterStatus() == 1) {
                tvWaterStatus.setText("在线");
                tvWaterStatus.setTextColor(mContext.getResources().getColor(R.color.themeGreen));
            } else {
                tvWaterStatus.setText("离线");
                tvWaterStatus.setTextColor(mContext.getResources().getColor(R.color.themeRed));
            }
        }

        helper.setText(R.id.tv_water_time,item.getReadTime())
                .setText(R.id.tv_water_themargin,(int) item.getDeviceMargin()+"");

        if (item.getShowDetailMoney() == 0){
            // Both branches set visibility, so a recycled row hidden for a previous item shows the
            // balance again.
            tvWaterTheBalance.setVisibility(View.VISIBLE);
            double balance = item.getDeviceBalance();
            String str = AppTools.double0Retain(balance);
            // Balances above 1000 show as a whole number cut toward zero, so 1234.56 reads 1234元.
            // A balance of 1000 or less uses the double0Retain text.
            if (balance>1000){
                str = (int)balance+"";
            }
            tvWaterTheBalance.setText(str+"元");
            helper.setText(R.id.tv_water_today,AppTools.double0Retain(item.getTheDosage())+"m³("+AppTools.double0Retain(item.getTheMoney())+"元)")
                    .setText(R.id.tv_water_month,AppTools.double0Retain(item.getMonthDosage())+"m³("+AppTools.double0Retain(item.getMonthAmount())+"元)");
        }else{
            tvWaterTheBalance.setVisibility(View.GONE);
            helper.setText(R.id.tv_water_today,AppTools.double0Retain(item.getTheDosage())+"m³")
                    .setText(R.id.tv_water_month,AppTools.double0Retain(item.getMonthDosage())+"m³");
        }

    }
}
