/*
 * Binds one lock entry in a home's nested lock list and shows the lock name. The open button is
 * styled orange with a share key icon when the entry's isUser is 2, and green with the plain key
 * icon otherwise. The button reads as an elevator-ride label when the device class is 3 and as an
 * open-door label otherwise. Taps on the button reach the parent adapter through its item-child
 * click listener.
 */
package com.dd2007.app.aijiawuye.adapter.smart.MyKeys;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

public class ListMyLocksItemAdapter extends BaseQuickAdapter<MyLocksNewBean.GuardListBean,BaseViewHolder> {

    private final int isUser;

    public ListMyLocksItemAdapter(int isUser) {
        super(R.layout.listitem_my_locks_item,null);
        this.isUser = isUser;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLocksNewBean.GuardListBean item) {

        // Context is taken from the row view and used to load the drawables and colors below.
        Context mContext = helper.itemView.getContext();

        LinearLayout btnOpenDoor = helper.getView(R.id.btn_open_door);
        ImageView ivOpenDoor = helper.getView(R.id.iv_open_door);
        TextView tvOpenDoor = helper.getView(R.id.tv_open_door);

        if (item.getIsUser() == 2){
            btnOpenDoor.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_orange_radius4));
            tvOpenDoor.setTextColor(mContext.getResources().getColor(R.color.themeOrange));
            ivOpenDoor.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_talkback_yaoshi_share));
        }else {
            btnOpenDoor.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_green_radius4));
            tvOpenDoor.setTextColor(mContext.getResources().getColor(R.color.themeGreen));
            ivOpenDoor.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_talkback_yaoshi));
        }
        helper.setText(R.id.tv_guard_name,item.getGuardName());

        if (item.getDeviceClass() == 3){
            helper.setText(R.id.tv_open_door,"乘梯");
        }else {
            helper.setText(R.id.tv_open_door,"开门");
        }

        // Registers the button so its taps are delivered to the OnItemChildClickListener with this
        // row's position.
        helper.addOnClickListener(R.id.btn_open_door);

    }
}
