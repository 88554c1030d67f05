/*
 * Shows a list of strings in the relation_house_item layout without binding any data into it.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class ListRelationHouseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListRelationHouseAdapter() {
        super(R.layout.relation_house_item);
    }

    /**
     * Nothing is bound, so each row shows only the layout's static content.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
