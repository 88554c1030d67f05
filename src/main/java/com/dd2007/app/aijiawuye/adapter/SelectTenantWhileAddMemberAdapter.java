/*
 * Binds each HomeBean to a single text row showing its name; the row carries no other data, state
 * or click handling.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;

public class SelectTenantWhileAddMemberAdapter extends BaseQuickAdapter<HomeBean , BaseViewHolder> {
    public SelectTenantWhileAddMemberAdapter() {
        super( R.layout.single_txt_center_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        helper.setText( R.id.tv_content,item.getName() );
    }
}
