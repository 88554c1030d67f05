package com.dd2007.app.aijiawuye.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosLogisticsListResponse;

//物流详情
public class ListLogisticsInfoAdapter extends BaseQuickAdapter<CosLogisticsListResponse.DataBean.ListBean, BaseViewHolder> {

    public ListLogisticsInfoAdapter() {
        super(R.layout.listitem_logistics_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosLogisticsListResponse.DataBean.ListBean item) {
        int position = helper.getAdapterPosition();
        // Only the first row gets the green dot. Every other row sets gray explicitly because
        // recycled views keep their last background.
        if (position == 0) {
            helper.setBackgroundRes(R.id.iv_big, R.drawable.shape_dot_green_big_bg);
        } else {
            helper.setBackgroundRes(R.id.iv_big, R.drawable.shape_dot_gray_big_bg);
        }
        // Standard entries use the status and time fields.
        helper.setText(R.id.tv_content,item.getStatus()).setText(R.id.tv_msgTime,item.getTimeX());
    }
}
