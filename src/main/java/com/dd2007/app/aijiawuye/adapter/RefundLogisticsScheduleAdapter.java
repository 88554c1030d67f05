/*
 * Shows a refund logistics timeline in which each entry's status and time are set as text. The
 * newest entry's marker gets the orange dot background and all others the gray one.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundLogisticsListBean;

public class RefundLogisticsScheduleAdapter extends BaseQuickAdapter<RefundLogisticsListBean.DataBean.ListBean, BaseViewHolder> {

    public RefundLogisticsScheduleAdapter() {
        super(R.layout.item_refund_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundLogisticsListBean.DataBean.ListBean item) {

        TextView dot = helper.getView(R.id.tv_);
        // Both branches set the background, so recycled rows never keep the other color.
        if (item.isNewest()) {
            dot.setBackground(mContext.getDrawable(R.drawable.shape_dot_orange_bg));
        } else {
            dot.setBackground(mContext.getDrawable(R.drawable.shape_dot_gray_bg));
        }

        helper.setText(R.id.tv_state, item.getStatus())
                .setText(R.id.tv_time, item.getTime());

    }
}
