/*
 * Lists per-period consumption records for a meter, each with its date, deducted amount and usage,
 * and picks the usage unit from the meter type given at construction.
 */
package com.dd2007.app.aijiawuye.adapter.smart.meter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterEmployDetailResponse;

public class ListEmployDetailAdapter extends BaseQuickAdapter<MeterEmployDetailResponse.DataBean, BaseViewHolder> {
    /**
     * This value is fixed for the adapter's life.
     */
    private final String meterType;

    public ListEmployDetailAdapter(String meterType) {
        super(R.layout.listitem_meter_employ_detail, null);
        this.meterType = meterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterEmployDetailResponse.DataBean item) {
        helper.setText(R.id.tv_timesection,item.getNowDate())
                .setText(R.id.tv_amountReceivable,item.getDeductionAmount()+"元");

        // The literal is compared first, so a null meterType does not throw. "0" gives 度, and any
        // other value, null included, gives m³.
        if ("0".equals(meterType)) {
            helper.setText(R.id.tv_thisyl,item.getTheDosage()+"度");
        }else{
            helper.setText(R.id.tv_thisyl,item.getTheDosage()+"m³");
        }
    }
}
