/*
 * Builds one door row of the nested list in MyTalkBackZZWAdapter, showing the device name and
 * registering the open-door button, whose taps that outer adapter turns into presenter calls.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

public class MyTalkBackDoorZZWAdapter extends BaseQuickAdapter<MyTalkBackZZWResponse.DataBean, BaseViewHolder> {

    public MyTalkBackDoorZZWAdapter() {
        super(R.layout.listitem_talkback_list_zzw, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTalkBackZZWResponse.DataBean item) {
        helper.setText(R.id.tv_door_name,item.getDeviceName());
        // This is the only child-click target here, so the outer listener only ever sees
        // btn_open_door from these rows.
        helper.addOnClickListener(R.id.btn_open_door);

    }
}
