/*
 * Renders each recharge history record as one list row with the device name, time, total amount
 * and the period the recharge covers; no initial data is passed, so the list is filled later
 * through the base adapter.
 */
package com.dd2007.app.aijiawuye.adapter.smart.recharge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

public class ListRechargeHistoryAdapter extends BaseQuickAdapter<RechargeHistoryResponse.DataBean, BaseViewHolder> {

    public ListRechargeHistoryAdapter() {
        super(R.layout.listitem_recharge_history_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeHistoryResponse.DataBean item) {
        // The period is joined with " 至 " between the two values, e.g. a start of "S" and an end
        // of "E" shows "S 至 E"; either value is concatenated as given.
        helper.setText(R.id.tv_device_name,item.getDeviceName())
                .setText(R.id.tv_time,item.getTimeX())
                .setText(R.id.tv_totalmoney,item.getTotalmoney())
                .setText(R.id.tv_time_scope,item.getStartTime()+" 至 "+item.getEndTime());
    }
}
