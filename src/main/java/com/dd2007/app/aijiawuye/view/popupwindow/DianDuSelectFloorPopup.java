/*
 * Floor picker for the door-opening screen. It passes the chosen floor string to
 * OpenDoorContract.View according to the opening method held in switchTargetId. init uses the same
 * popup_smart_duodu_keys layout as the device popup, sets the title, fills ListSelectFloorsAdapter
 * and sizes the window to 60% of the screen width without focus. A match with OpenDoor.bleTargetId
 * goes to setbleSelectFloor and a match with wifiTargetId goes to setwifiSelectFloor. The dismiss
 * icon calls back() before closing.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoorContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.ListSelectFloorsAdapter;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.List;

/**
 * 点度楼层列表弹窗
 */
public class DianDuSelectFloorPopup extends PopupWindow {
    private View mMenuView;
    private ListSelectFloorsAdapter adapter;
    /**
     * Compared with the OpenDoor target id constants on each tap; only the constructor assigns it.
     */
    private int switchTargetId = 0;

    private Context mContext;
    private final OpenDoorContract.View mView;

    public DianDuSelectFloorPopup(Context mContext,int switchTargetId, List<String> allFloors, OpenDoorContract.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
        this.switchTargetId = switchTargetId;
        init(allFloors);
    }

    private void init(List<String> allFloors) {

        //获取窗口布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mMenuView = inflater.inflate(R.layout.popup_smart_duodu_keys, null);
        RecyclerView rv_houses = mMenuView.findViewById(R.id.rv_popup_houses);
        ImageView iv_popup_dissmiss = mMenuView.findViewById(R.id.iv_popup_dissmiss);
        TextView tv_title = mMenuView.findViewById(R.id.tv_title);

        tv_title.setText("您要去几楼？");
        rv_houses.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ListSelectFloorsAdapter();
        rv_houses.setAdapter(adapter);
        adapter.setNewData(allFloors);

        //取得当前界面的宽度
        int[] screenWidth = AppTools.getDisplayWidth(mContext);
        // 设置弹窗的View
        this.setContentView(mMenuView);
        // 0.6 times the first value from getDisplayWidth, truncated; 1080 gives 648.
        this.setWidth((int) (screenWidth[0] * 0.6));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);
        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.popmenu_animation);

        //按开门方式回传所选楼层
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String floor = (String) adapter.getData().get(position);
                // An id that matches neither constant sends nothing to the view, but the popup
                // still closes.
                if (switchTargetId == OpenDoor.bleTargetId)
                    mView.setbleSelectFloor(floor);
                else if(switchTargetId == OpenDoor.wifiTargetId)
                    mView.setwifiSelectFloor(floor);
                dismiss();
            }
        });

        iv_popup_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back() runs before dismiss, so the view learns of the cancel while the popup is
                // still showing.
                mView.back();
               dismiss();
            }
        });

    }


}
