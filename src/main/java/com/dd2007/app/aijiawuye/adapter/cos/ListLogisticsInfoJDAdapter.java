package com.dd2007.app.aijiawuye.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosLogisticsListResponse;

//物流详情（JD）
public class ListLogisticsInfoJDAdapter extends BaseQuickAdapter<CosLogisticsListResponse.DataBean.OrderTrackBean, BaseViewHolder> {

    public ListLogisticsInfoJDAdapter() {
        super(R.layout.listitem_logistics_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosLogisticsListResponse.DataBean.OrderTrackBean item) {
        int position = helper.getAdapterPosition();
        // Position 0 holds the last entry of the JD track list, since ListLogisticsListAdapter
        // passes it in reverse. Gray is set explicitly for reused rows.
        if (position == 0) {
            helper.setBackgroundRes(R.id.iv_big, R.drawable.shape_dot_green_big_bg);
        } else {
            helper.setBackgroundRes(R.id.iv_big, R.drawable.shape_dot_gray_big_bg);
        }
        // JD entries use content and msgTime, unlike the status and time pair of the standard
        // adapter.
        helper.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_msgTime, item.getMsgTime());
    }
}
