/*
 * Lists card balance transfers, showing the source card, target card, amount and time of each.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.TurnOutRecordResponse;

public class ListTurnOutRecordAdapter extends BaseQuickAdapter<TurnOutRecordResponse.DataBean, BaseViewHolder> {

    private Context mContext;

    public ListTurnOutRecordAdapter(Context mContext) {
        super(R.layout.turn_out_record_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnOutRecordResponse.DataBean item) {
        // All four values are shown exactly as the response gives them, with no formatting or
        // units added. The stored mContext is not read here.
        helper.setText(R.id.card_out, item.getCardno())
                .setText(R.id.card_in, item.getCardno2())
                .setText(R.id.money, item.getTransmoney())
                .setText(R.id.turn_out_time, item.getOptTime());
    }
}
