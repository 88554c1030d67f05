/*
 * Binds each PlateNumberBean to a listitem_string row, showing its plate number and registering
 * that text view for the adapter's child-click callback so the host can react to a tapped plate.
 */
package com.dd2007.app.aijiawuye.adapter.smart.car;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PlateNumberBean;

public class PlateNumberAdapter extends BaseQuickAdapter<PlateNumberBean,BaseViewHolder> {

    public PlateNumberAdapter() {
        super(R.layout.listitem_string, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlateNumberBean item) {
        helper.setText(R.id.tv_plateNumber,item.getPlateNumber());
        helper.addOnClickListener(R.id.tv_plateNumber);
    }
}
