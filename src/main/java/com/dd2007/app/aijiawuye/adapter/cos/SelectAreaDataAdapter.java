/*
 * Binds area rows for a selection list, putting each AreaDataBean's area name into the row's text
 * view and nothing else.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;

public class SelectAreaDataAdapter extends BaseQuickAdapter<AreaDataBean, BaseViewHolder> {

    public SelectAreaDataAdapter() {
        super(R.layout.listitem_select_area_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDataBean item) {
        helper.setText(R.id.tv_area_name, item.getAreaName());
    }
}
