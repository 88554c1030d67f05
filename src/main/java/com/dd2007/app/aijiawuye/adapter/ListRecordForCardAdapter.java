/*
 * Shows card usage records in one shared row layout. The type given at construction decides how a
 * record fills the left, right and time fields. Types 0 and 3 show an opening label and types 1
 * and 2 show other labels.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CardRecordResponse;

public class ListRecordForCardAdapter extends BaseQuickAdapter<CardRecordResponse.DataBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and read on every bind. Only the values 0 to 3 are handled.
     */
    private int type;
    private Context mContext;

    public ListRecordForCardAdapter(int type, Context mContext) {
        super(R.layout.item_record_for_card);
        this.type = type;
        this.mContext = mContext;
    }

    /**
     * Takes a custom layout, which must contain the same record_* view ids. mContext stays null
     * here, but convert never reads it.
     */
    public ListRecordForCardAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardRecordResponse.DataBean item) {
        // A type outside 0 to 3 sets nothing, so a reused row view keeps whatever text it showed
        // before.
        switch (type) {
            case 0:
                helper.setText(R.id.record_left_message, item.getDeviceName());
                helper.setText(R.id.record_right_message, "开门");
                helper.setText(R.id.record_time, item.getOpenTime());
                break;
            case 1:
                helper.setText(R.id.record_left_message, item.getDeviceName());
                helper.setText(R.id.record_right_message, "乘梯");
                helper.setText(R.id.record_time, item.getOpenTime());
                break;
            // Charging records show the amount and a start-end range. For example, money 3 and
            // times 08:00 and 09:00 give "3元" and "时间：08:00-09:00".
            case 2:
                helper.setText(R.id.record_left_message, item.getDeviceName());
                helper.setText(R.id.record_right_message, item.getChargeMoney() + "元");
                helper.setText(R.id.record_time, "时间：" + item.getStartTime() + "-" + item.getEndTime());
                break;
            // Type 3 fills the row exactly like type 0.
            case 3:
                helper.setText(R.id.record_left_message, item.getDeviceName());
                helper.setText(R.id.record_right_message, "开门");
                helper.setText(R.id.record_time, item.getOpenTime());
                break;
        }
    }
}
