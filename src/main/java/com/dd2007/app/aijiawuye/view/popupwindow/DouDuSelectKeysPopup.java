/*
 * Lists talkback devices, opens the door of the tapped one through
 * MainSmartTalkBackContract.View.openDoor and then closes. The window is focusable and 60% of the
 * screen wide, with clipping turned off. setKaysList swaps the device list on an existing
 * instance. Item taps and the close icon both go through the overridden dismiss, which sets the
 * host Activity window alpha back to 1 before the real dismiss. This undoes any dimming applied
 * through setBackgroundAlpha.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart_talkback.MainSmartTalkBackContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.talkback.ListSmartDuoduKeyPopupWindowAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkBackDeviceBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.List;

public class DouDuSelectKeysPopup extends PopupWindow {
    private View mMenuView;
    private ListSmartDuoduKeyPopupWindowAdapter adapter;
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private Context mContext;
    private final MainSmartTalkBackContract.View mView;

    public DouDuSelectKeysPopup(Context mContext, List<TalkBackDeviceBean> keysList, MainSmartTalkBackContract.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
        init(keysList);
    }

    private void init(List<TalkBackDeviceBean> houses) {

        //获取窗口布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mMenuView = inflater.inflate(R.layout.popup_smart_duodu_keys, null);
        RecyclerView rv_houses = mMenuView.findViewById(R.id.rv_popup_houses);
        ImageView iv_popup_dissmiss = mMenuView.findViewById(R.id.iv_popup_dissmiss);

        rv_houses.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ListSmartDuoduKeyPopupWindowAdapter();
        rv_houses.setAdapter(adapter);
        adapter.setNewData(houses);

        //取得当前界面的宽度
        int[] screenWidth = AppTools.getDisplayWidth(mContext);
        // 设置弹窗的View
        this.setContentView(mMenuView);
        this.setWidth((int) (screenWidth[0] * 0.6));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // With clipping off, the window may be placed past the screen edges instead of being
        // pushed back inside them.
        this.setClippingEnabled(false);
        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.popmenu_animation);

        //选择点度钥匙开门
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalkBackDeviceBean item = (TalkBackDeviceBean) adapter.getData().get(position);
                // openDoor is called before dismiss, so the alpha reset happens after the view has
                // started opening the door.
                mView.openDoor(item);
                dismiss();
            }
        });

        iv_popup_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

    }

    public void setHomesData() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Only replaces the adapter's items. There is no mode to switch, because every tap calls
     * openDoor.
     */
    public void setKaysList(List<TalkBackDeviceBean> keysList) {
        adapter.setNewData(keysList);
    }

    @Override
    public void dismiss() {
        // The reset comes before super.dismiss, so the host window is back to full opacity
        // whenever the popup closes. A caller that dimmed it, for example to 0.5f before showing,
        // does not need to undo that itself.
        setBackgroundAlpha(1f);
        super.dismiss();
    }
    /**
     *  设置所在窗口的透明度
     * @param bgAlpha 透明度 0.0-1.0
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Only an Activity context has a window to change. With any other Context the method does
        // nothing, and that includes the reset in dismiss.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;

            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            // The current attributes are read, only alpha is changed, and the whole set is written
            // back. Without setAttributes the change does not reach the window.
            activity.getWindow().setAttributes(lp);
        }
    }
}
