/*
 * Draws each electricity recharge option as a grid cell with its actual price and listed price,
 * and switches text colors and background on the item's choose flag. Selection lives on the data
 * items, and a cell only changes look when it is bound again.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterEleRechargeResponse;

public class GridElectricRateAdapter extends BaseQuickAdapter<MeterEleRechargeResponse.DataBeanX.DataBean, BaseViewHolder> {
    public GridElectricRateAdapter() {
        super(R.layout.listitem_meter_electric_rate, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterEleRechargeResponse.DataBeanX.DataBean item) {
        // The context comes from the row view and is used only to resolve colors and drawables.
        Context mContext = helper.itemView.getContext();

        TextView tvYuanjia = helper.getView(R.id.tv_yuanjia);
        TextView tvXianjia = helper.getView(R.id.tv_xianjia);
        LinearLayout llRate = helper.getView(R.id.ll_rate_home);

        tvXianjia.setText(item.getActualMoney()+"元");
        tvYuanjia.setText("售价"+item.getMoney()+"元");
        // Both branches set a color and a background, so a recycled cell never keeps the look of
        // its previous item.
        tvYuanjia.setTextColor(item.isChoose()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.themeGreen));
        tvXianjia.setTextColor(item.isChoose()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.themeGreen));

        llRate.setBackground(item.isChoose()?mContext.getResources().getDrawable(R.drawable.shape_solid_green_radius4):mContext.getResources().getDrawable(R.drawable.shape_stroke_green_radius4));
    }
}
