/*
 * Binds access records from several device kinds. Each row shows the device name, record time, a
 * user-type label, a record description and a snapshot photo loaded with Glide. The description
 * joins the open method with the action, or gives the call state for type 4 records. Tapping the
 * photo opens ImageShowActivity with the photo URL when one is present.
 */
package com.dd2007.app.aijiawuye.adapter.smart.MyKeys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;

public class OpenSuperRecordAdapter extends BaseQuickAdapter<SuperOpenRecordResponse.DataBean,BaseViewHolder> {

    public OpenSuperRecordAdapter() {
        super(R.layout.listitem_super_open_record,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SuperOpenRecordResponse.DataBean item) {
        final Context context = helper.itemView.getContext();
        String userType = "";
        // Types 0 to 5 map to other, owner, owner member, tenant, tenant member and visitor. Other
        // values leave the label empty.
        switch (item.getUserType()){
            case 0:userType = "其他";
            break;
            case 1:userType = "业主";
            break;
            case 2:userType = "业主成员";
            break;
            case 3:userType = "租户";
            break;
            case 4:userType = "租户成员";
            break;
            case 5:userType = "访客";
            break;
        }

        String recordType = "";
        String openType = "";
        // Open types 0 to 5 name the method: other, phone, Bluetooth, password, face recognition
        // and card. An unknown value gives an empty prefix, so the description is just the action.
        if (item.getOpenType() == 0){
            openType = "其他";
        }else if (item.getOpenType() == 1){
            openType = "手机";
        }else if (item.getOpenType() == 2){
            openType = "蓝牙";
        }else if (item.getOpenType() == 3){
            openType = "密码";
        }else if (item.getOpenType() == 4){
            openType = "人脸识别";
        }else if (item.getOpenType() == 5){
            openType = "刷卡";
        }
        // Record types 0 and 2 are door openings and 1 and 3 are elevator rides. Type 4 uses the
        // call state, and any other type gives an empty description.
        if (item.getRecordType() == 0 || item.getRecordType() == 2){
            recordType = openType + "开门";
        }else if (item.getRecordType() == 1 || item.getRecordType() == 3){
            String floorName = item.getArriveFloor();
            // More than one comma-separated floor drops the floor from the text. For example, "5"
            // gives the method plus the ride label with "-5", while "5,6" gives only the method
            // plus the ride label.
            String[] strings = floorName.split(",");
            if (strings.length >= 2){
                recordType = openType + "乘梯";
            }else {
                recordType = openType + "乘梯-" + item.getArriveFloor();
            }
        }else if (item.getRecordType() == 4){
            // Call states 0, 1 and 2 map to missed, answered and door opened. Other values leave
            // the description empty.
            if (item.getCallState() == 0){
                recordType = "未接听";
            }else if (item.getCallState() == 1){
                recordType = "已接听";
            }else if (item.getCallState() == 2){
                recordType = "已开门";
            }
        }

        helper.setText(R.id.tv_deviceName,item.getDeviceName())
                .setText(R.id.tv_recordTime,item.getRecordTime())
                .setText(R.id.tv_user_type,userType)
                .setText(R.id.tv_record_type,recordType);

        final ImageView iv_url = helper.getView(R.id.iv_url);
        // Loads with the row's context and the shared request options from AppTools.getOptions.
        Glide.with(context).load(item.getSnapPhoto()).apply(AppTools.getOptions()).into(iv_url);
        iv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty URL starts the viewer, which receives it under the "imageUrl"
                // extra.
                if (!TextUtils.isEmpty(item.getSnapPhoto())){
                    Intent i = new Intent(context, ImageShowActivity.class);
                    i.putExtra("imageUrl", item.getSnapPhoto());
                    context.startActivity(i);
                }
            }
        });
    }
}
