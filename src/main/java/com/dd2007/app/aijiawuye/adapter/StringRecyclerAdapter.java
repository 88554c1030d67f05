/*
 * Lists each MoneyType's type text in a single-text row and registers that text for child clicks,
 * so the owner picks a type through its OnItemChildClickListener with the row's position.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MoneyType;

public class StringRecyclerAdapter extends BaseQuickAdapter<MoneyType, BaseViewHolder> {
    public StringRecyclerAdapter() {
        super(R.layout.single_txt_list, null);
    }
    
    @Override protected void convert(BaseViewHolder helper, MoneyType item) {
        helper.setText(R.id.tv_content, item.getType());
        helper.addOnClickListener(R.id.tv_content);
    }
}
