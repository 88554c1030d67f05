/*
 * Declares a String-item adapter on the item_image layout whose convert binds nothing, so each row
 * shows the layout as inflated.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class RefundImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundImgAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
