/*
 * Shows usage records over a date range, and the type string passed in picks both the unit and
 * which bean fields are read. Type "0" reads useDosage and useMoney as 度. Any other value reads
 * thisyl and amountReceivable as m³.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

public class ListEmployRankAdapter extends BaseQuickAdapter<MeterWaterEmployResponse.DataBeanX.DataBean, BaseViewHolder> {
    private final String type;

    public ListEmployRankAdapter(String type) {
        super(R.layout.listitem_meter_employ_rank, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterWaterEmployResponse.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_timesection,item.getStartDate()+"至"+item.getEndDate());

        // TextUtils.equals accepts a null type, which then falls into the m³ branch.
        if (TextUtils.equals("0",type)) {
            helper.setText(R.id.tv_thisyl,item.getUseDosage()+"度")
                    .setText(R.id.tv_amountReceivable,item.getUseMoney()+"元");
        }else{
            helper.setText(R.id.tv_thisyl,item.getThisyl()+"m³")
                    .setText(R.id.tv_amountReceivable,item.getAmountReceivable()+"元");
        }
    }

}
