/*
 * Renders each refund progress entry as one row with a status dot, a status text and a time. The
 * dot is orange for the entry flagged newest and gray for every other entry, so the latest step
 * stands out in the list.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;

/**
 * 退货进度列表
 */
public class RefundScheduleAdapter extends BaseQuickAdapter<OrderRefundListBean.DataBean.RefundsBean, BaseViewHolder> {
    public RefundScheduleAdapter() {
        super(R.layout.item_refund_schedule);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderRefundListBean.DataBean.RefundsBean item) {

        // Both branches set a background because a recycled row would otherwise keep the dot
        // colour of the entry it showed before.
        TextView dot = helper.getView(R.id.tv_);
        if (item.isNewest()) {
            dot.setBackground(mContext.getDrawable(R.drawable.shape_dot_orange_bg));
        } else {
            dot.setBackground(mContext.getDrawable(R.drawable.shape_dot_gray_bg));
        }
        // The status text and time come straight from the item, with no formatting applied here.
        helper.setText(R.id.tv_state, item.getRefundScheduleText()).setText(R.id.tv_time, item.getRefundScheduleTime());
        helper.setText(R.id.tv_state, item.getRefundScheduleText()).setText(R.id.tv_time, item.getRefundScheduleTime());
    }
}
