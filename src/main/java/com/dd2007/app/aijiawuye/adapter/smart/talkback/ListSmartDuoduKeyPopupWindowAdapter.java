/*
 * Lists talkback devices in a popup as one text row per device, showing the device name taken from
 * the device's zzw keys.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkBackDeviceBean;

public class ListSmartDuoduKeyPopupWindowAdapter extends BaseQuickAdapter<TalkBackDeviceBean, BaseViewHolder> {

    public ListSmartDuoduKeyPopupWindowAdapter() {
        super(R.layout.listitem_string_36, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkBackDeviceBean item) {

        // Rows whose device has no zzw keys show empty text.
        if (item.getZzwKeys() != null) {
            holder.setText(R.id.tv_plateNumber, item.getZzwKeys().getDeviceName());
        } else {
            // Setting the empty string explicitly clears a recycled row that showed another
            // device's name before.
            holder.setText(R.id.tv_plateNumber, "");
        }
    }
}
