/*
 * Binds meters in a selection list, showing the meter number, the balance, a balance-or-arrears
 * label and a status line. The label's first text colors are cached on the view itself, so a row
 * recycled from an arrears item can get them back. Status checks property-disabled first, then
 * online or offline. Wattage appears only for an online meterType 0.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;

public class ListSelectMeterAdapter extends BaseQuickAdapter<MeterDetailBean, BaseViewHolder> {
    public ListSelectMeterAdapter() {
        super(R.layout.listitem_meter_select_meter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterDetailBean item) {
        Context mContext = helper.itemView.getContext();

        helper.setText(R.id.tv_meter_meterno,item.getMeterNo())
                .setText(R.id.tv_meter_money,item.getDeviceBalance()+"");

        TextView tvMoneyType = helper.getView(R.id.tv_meter_moneytype);
        // The tag keyed by this view id holds the ColorStateList read on the view's first bind,
        // before any red is applied. Later binds reuse it instead of the current colors, which may
        // already be red.
        ColorStateList moneyTypeColors = (ColorStateList) tvMoneyType.getTag(R.id.tv_meter_moneytype);
        if (moneyTypeColors == null) {
            moneyTypeColors = tvMoneyType.getTextColors();
            tvMoneyType.setTag(R.id.tv_meter_moneytype, moneyTypeColors);
        }
        TextView tvStatus = helper.getView(R.id.tv_meter_status);

        // A meterType other than 0 or 1 leaves the label's text and color as the recycled view had
        // them.
        if (item.getMeterType() == 0) {
            tvMoneyType.setText("余额");
            tvMoneyType.setTextColor(moneyTypeColors);
        } else if (item.getMeterType() == 1) {
            tvMoneyType.setText("欠费");
            tvMoneyType.setTextColor(mContext.getResources().getColor(R.color.themeRed));
        }

        if (item.getUseState() == 1){
            tvStatus.setText("物业禁用");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.themeRed));
        }else{
            if (item.getMeterStatus() == 1) {
                if (item.getMeterType() == 0) {
                    tvStatus.setText("在线（"+item.getCapacityFactor()+"W）");
                } else {
                    tvStatus.setText("在线");
                }
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.themeGreen));
            } else {
                tvStatus.setText("离线");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.themeRed));
            }
        }
    }
}
