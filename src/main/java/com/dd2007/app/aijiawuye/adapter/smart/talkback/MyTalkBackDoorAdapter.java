/*
 * Builds one door row of the nested list in MyTalkBackAdapter; it binds no item data and only
 * registers the open-door and make-call buttons so the outer adapter can react to their taps.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;

public class MyTalkBackDoorAdapter extends BaseQuickAdapter<MyTalkBackResponse, BaseViewHolder> {

    public MyTalkBackDoorAdapter() {
        super(R.layout.listitem_talkback_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTalkBackResponse item) {
        // Without these registrations the outer adapter's child-click listener would never be
        // called for these two buttons.
        helper.addOnClickListener(R.id.btn_open_door)
              .addOnClickListener(R.id.btn_make_call);
    }
}
