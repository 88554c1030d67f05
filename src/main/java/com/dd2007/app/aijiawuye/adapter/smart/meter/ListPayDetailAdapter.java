/*
 * Renders the billing cycles inside one recharge record. Each row shows the cycle's start and end
 * joined by 至, and the money actually charged with a yuan suffix.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

public class ListPayDetailAdapter extends BaseQuickAdapter<MeterRechargeRecordResponse.DataBean.DataListBean.CyclesBean, BaseViewHolder> {
    public ListPayDetailAdapter() {
        super(R.layout.listitem_meter_pay_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterRechargeRecordResponse.DataBean.DataListBean.CyclesBean item) {
        // Start and end times are printed exactly as the cycle bean holds them, with no date
        // parsing or reformatting.
        helper.setText(R.id.tv_water_timesection,item.getStartTime()+"至"+item.getEndTime())
                .setText(R.id.tv_water_money,item.getTrueMoney()+"元");
    }
}
