/*
 * Shows each intercom call record as a row with the intercom name and a second line that puts the
 * call outcome in front of the record's creation time.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

public class CallRecordZZWAdapter extends BaseQuickAdapter<CallRecordsResponse.DataBean, BaseViewHolder> {

    public CallRecordZZWAdapter() {
        super(R.layout.listitem_talkback_callrecord, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordsResponse.DataBean item) {
        helper.setText(R.id.tv_home_name, item.getIntercomName());

        // callState picks the prefix: 0 means not answered, 1 means answered without opening the
        // door, and 2 means answered and the door opened; any other value leaves tv_call_data
        // untouched by this method.
        if (item.getCallState()==0) {
            helper.setText(R.id.tv_call_data, "未接听"+" "+item.getCreateTime());
        } else if (item.getCallState()==1) {
            helper.setText(R.id.tv_call_data, "接听未开门"+" "+item.getCreateTime());
        } else if (item.getCallState()==2) {
            helper.setText(R.id.tv_call_data, "接听开门"+" "+item.getCreateTime());
        }

    }
}
