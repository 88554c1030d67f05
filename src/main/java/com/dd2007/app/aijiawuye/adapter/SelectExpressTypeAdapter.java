/*
 * Fills a list of delivery options, one text row per option, showing only the option's delivery
 * type name; no click or selection handling happens here.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryAllDeliveryBean;

public class SelectExpressTypeAdapter extends BaseQuickAdapter<QueryAllDeliveryBean.DataBean , BaseViewHolder> {
    public SelectExpressTypeAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAllDeliveryBean.DataBean item) {
        helper.setText(R.id.tv_text, item.getDeliveryTypeName() );
    }
}
