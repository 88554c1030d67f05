/*
 * Shows each string item in the keeperPhone view of a listitem_wy_phone row; the adapter is built
 * with no initial list.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class ListWyPhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    public ListWyPhoneAdapter() {
        super(R.layout.listitem_wy_phone, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
          helper.setText(R.id.keeperPhone,item);
    }
}
