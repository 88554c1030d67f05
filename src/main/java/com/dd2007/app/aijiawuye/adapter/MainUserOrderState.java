/*
 * Shows each MainHomeTypeBean as an icon and a title in iv_type and tv_type of a
 * listitem_order_state row; the list given to the constructor may be null.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MainHomeTypeBean;

import java.util.List;

/**
 * Describe:首页订单状态
 */
public class MainUserOrderState extends BaseQuickAdapter<MainHomeTypeBean, BaseViewHolder> {

    public MainUserOrderState(@Nullable List<MainHomeTypeBean> data) {
        super(R.layout.listitem_order_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHomeTypeBean item) {
        // image is a drawable resource id, not an address to load.
        helper.setImageResource(R.id.iv_type,item.image);
        helper.setText(R.id.tv_type,item.title);
    }
}
