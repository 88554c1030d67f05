/*
 * Asks which access device to open and passes the chosen GuardListBean to OpenDoorContract.View.
 * switchTargetId chooses the call: bleTargetId leads to openBLEGuard, wifiTargetId to
 * openWIFIGuard and superTargetId to openSuperGuard. One instance can be reused, because
 * setKaysList replaces both the device list and the target id, and the click listener reads both
 * at tap time. Closing through the icon calls back() before dismissing.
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
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.ListSmartMyKayNewPopupWindowAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.List;

public class DianDuSelectKeysPopup extends PopupWindow {
    private View mMenuView;
    private ListSmartMyKayNewPopupWindowAdapter adapter;
    /**
     * Zero only until the constructor assigns it. A value that matches no OpenDoor constant makes
     * a tap only close the popup.
     */
    private int switchTargetId = 0;

    private Context mContext;
    private final OpenDoorContract.View mView;

    public DianDuSelectKeysPopup(Context mContext,int switchTargetId, List<MyLocksNewBean.GuardListBean> myLocksBeans, OpenDoorContract.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
        this.switchTargetId = switchTargetId;
        init(myLocksBeans);
    }

    private void init(List<MyLocksNewBean.GuardListBean> myLocksBeans) {

        //获取窗口布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mMenuView = inflater.inflate(R.layout.popup_smart_duodu_keys, null);
        RecyclerView rv_houses = mMenuView.findViewById(R.id.rv_popup_houses);
        ImageView iv_popup_dissmiss = mMenuView.findViewById(R.id.iv_popup_dissmiss);
        TextView tv_title = mMenuView.findViewById(R.id.tv_title);

        tv_title.setText("您要开哪个设备？");
        rv_houses.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ListSmartMyKayNewPopupWindowAdapter();
        rv_houses.setAdapter(adapter);
        // adapter is created only here, and setKaysList dereferences it. That method is safe to
        // call only because the constructor always runs init first.
        adapter.setNewData(myLocksBeans);

        //取得当前界面的宽度
        int[] screenWidth = AppTools.getDisplayWidth(mContext);
        // 设置弹窗的View
        this.setContentView(mMenuView);
        this.setWidth((int) (screenWidth[0] * 0.6));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);
        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.popmenu_animation);

        //按开门方式打开所选门禁
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because init and setKaysList only load GuardListBean lists
                // through their parameter types.
                MyLocksNewBean.GuardListBean guardListBean = (MyLocksNewBean.GuardListBean) adapter.getData().get(position);
                if (switchTargetId == OpenDoor.bleTargetId)
                    mView.openBLEGuard(guardListBean);
                else if(switchTargetId == OpenDoor.wifiTargetId)
                    mView.openWIFIGuard(guardListBean);
                else if(switchTargetId == OpenDoor.superTargetId)
                    mView.openSuperGuard(guardListBean);
                // dismiss runs after the view call on every branch, including when no id matches.
                dismiss();
            }
        });

        iv_popup_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.back();
               dismiss();
            }
        });

    }


    /**
     * Replaces the list and the target id together, so one popup can serve BLE, WiFi and super
     * opening in turn. For example, passing OpenDoor.wifiTargetId makes the next tap call
     * openWIFIGuard.
     */
    public void setKaysList(List<MyLocksNewBean.GuardListBean> myKays, int switchTargetId) {
        adapter.setNewData(myKays);
        this.switchTargetId = switchTargetId;
    }
}
