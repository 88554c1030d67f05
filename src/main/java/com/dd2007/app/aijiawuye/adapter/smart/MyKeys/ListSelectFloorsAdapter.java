/*
 * Shows a plain list of floor strings, putting each item's text as-is into the single text view of
 * a shared string row layout.
 */
package com.dd2007.app.aijiawuye.adapter.smart.MyKeys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

/**
 * Desc   : 适配器
 */
public class ListSelectFloorsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ListSelectFloorsAdapter() {
        super(R.layout.listitem_string_36,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        String floorNo = "第" + item + "层";
        helper.setText(R.id.tv_plateNumber,item);

    }
}
