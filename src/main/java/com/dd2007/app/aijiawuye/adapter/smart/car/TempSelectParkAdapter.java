/*
 * Renders one row per parking area for temporary-parking selection, showing the area name and its
 * total followed by a yuan suffix.
 */
package com.dd2007.app.aijiawuye.adapter.smart.car;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;

public class TempSelectParkAdapter extends BaseQuickAdapter<CarLTFeeNewResponse.DataBean, BaseViewHolder> {

    public TempSelectParkAdapter() {
        super(R.layout.listitem_temp_select_park, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLTFeeNewResponse.DataBean item) {
        // Whatever getTotal() returns is concatenated as it is, with no rounding or formatting,
        // before the 元 suffix.
        helper.setText(R.id.tv_park_name,item.getAreaName())
                .setText(R.id.tv_park_money,item.getTotal()+"元");
    }
}
