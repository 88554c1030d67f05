/*
 * Lists recharge records, one row each. A row shows the meter number after a 编号： prefix, the
 * creation time, and the amount marked as a credit.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

public class ListPayRankAdapter extends BaseQuickAdapter<MeterRechargeRecordResponse.DataBean.DataListBean, BaseViewHolder> {
    public ListPayRankAdapter() {
        super(R.layout.listitem_meter_pay_rank, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterRechargeRecordResponse.DataBean.DataListBean item) {
        helper.setText(R.id.tv_meter_meterno,"编号："+item.getMeterNo())
                .setText(R.id.tv_meter_time,item.getCreateTime())
                .setText(R.id.tv_meter_money,"+"+item.getMoney());
    }
}
