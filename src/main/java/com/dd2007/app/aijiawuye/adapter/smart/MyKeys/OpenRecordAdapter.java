/*
 * Binds door-opening records. Each row shows the time and lock name, a label for how the door was
 * opened, chosen from the open type, and a label and color for who opened it, chosen from the user
 * type.
 */
package com.dd2007.app.aijiawuye.adapter.smart.MyKeys;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;

public class OpenRecordAdapter extends BaseQuickAdapter<DoorOpenRecordResponse.DataBean,BaseViewHolder> {

    public OpenRecordAdapter() {
        super(R.layout.listitem_mykeys_open_record,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorOpenRecordResponse.DataBean item) {

        helper.setText(R.id.tv_open_time,item.getOpenGuardTime())
                .setText(R.id.tv_guardName,item.getGuardName());
        // Types 0 to 4 map to other, WiFi, Bluetooth, password and card. Any other value sets no
        // text, so the view keeps whatever it showed before.
        switch (item.getOpenType()){
            case 0:
                helper.setText(R.id.tv_open_type,"其他开门");
                break;
            case 1:
                helper.setText(R.id.tv_open_type,"WiFi开门");
                break;
            case 2:
                helper.setText(R.id.tv_open_type,"蓝牙开门");
                break;
            case 3:
                helper.setText(R.id.tv_open_type,"密码开门");
                break;
            case 4:
                helper.setText(R.id.tv_open_type,"刷卡开门");
                break;
        }
        TextView tvOpenPeople = helper.getView(R.id.tv_open_people);
        // User type 1 clears the label and uses green, while 0 and 2 show their labels in orange.
        // Other values change neither text nor color.
        switch (item.getUserType()){
            case 0:
                //其他
                helper.setText(R.id.tv_open_people,"其他");
                tvOpenPeople.setTextColor(mContext.getResources().getColor(R.color.themeOrange));
                break;
            case 1:
                helper.setText(R.id.tv_open_people,"");
                tvOpenPeople.setTextColor(mContext.getResources().getColor(R.color.themeGreen));
                break;
            case 2:
                //被邀开门
                helper.setText(R.id.tv_open_people,"被邀开门");
                tvOpenPeople.setTextColor(mContext.getResources().getColor(R.color.themeOrange));
                break;
        }
    }
}
