/*
 * Shows each home as a single line made by joining the house, building, unit and property names in
 * that order.
 */
package com.dd2007.app.aijiawuye.adapter.smart.FaceCollect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;

public class ListSelectHomeAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {


    public ListSelectHomeAdapter() {
        super(R.layout.listitem_select_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        // The parts are joined with no separator, and a null part appears as the text "null".
        helper.setText(R.id.tv_home_name,item.getHouseName()+item.getBuildingName()+item.getUnitName()+item.getPropertyName());
    }
}
