/*
 * Shows refund reasons as text rows and marks the selected one with a visible image. The selection
 * flag lives on each bean, so moving the mark means changing isSelect on the beans and rebinding.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundCauseBean;

public class SelectRefundCauseAdapter extends BaseQuickAdapter<RefundCauseBean.DataBean , BaseViewHolder> {
    public SelectRefundCauseAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundCauseBean.DataBean item) {
        helper.setText(R.id.tv_text, item.getRefundReason() );
        // Setting GONE explicitly clears a mark that a recycled row kept from the previous reason.
        if (item.isSelect()){
            helper.getView( R.id.img ).setVisibility( View.VISIBLE );
        }else {
            helper.getView( R.id.img ).setVisibility( View.GONE );
        }
    }
}
