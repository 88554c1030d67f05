/*
 * Binds each evaluation string to the text view of one list row; the adapter starts with no data
 * and gets its rows later.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

/**
 * The evaluations of a store, one text row each.
 */
public class ListStoreEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListStoreEvaluateAdapter() {
        super(R.layout.list_store_evaluate_adapter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_store_evaluate, item);
    }
}
