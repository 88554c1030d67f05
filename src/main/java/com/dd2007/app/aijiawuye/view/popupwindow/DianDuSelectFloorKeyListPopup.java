/*
 * Shows a floor list that asks which floor to go to and sends the pick to MyKeysListContract.View.
 * switchTargetId is fixed at construction and chooses the route. A value of -1 sends the tapped
 * position to openSuperGuardFloor, and any other value sends the floor string to
 * setwifiSelectFloor. The window is 60% of the screen width and not focusable. It closes after a
 * pick or when the dismiss icon is tapped.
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
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList.MyKeysListContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.ListSelectFloorsAdapter;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.List;

public class DianDuSelectFloorKeyListPopup extends PopupWindow {
    private View mMenuView;
    private ListSelectFloorsAdapter adapter;
    /**
     * Keeps the value passed to the constructor; no method here changes it, so the route stays the
     * same for the popup's lifetime.
     */
    private int switchTargetId = 0;

    private Context mContext;
    private final MyKeysListContract.View mView;

    public DianDuSelectFloorKeyListPopup(Context mContext, int switchTargetId, List<String> allFloors, MyKeysListContract.View mView) {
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
        // 0.6 times the first getDisplayWidth value, truncated; 720 gives 432.
        this.setWidth((int) (screenWidth[0] * 0.6));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without focus the popup does not take key input, so the back key goes to the window
        // underneath instead of closing it.
        this.setFocusable(false);
        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.popmenu_animation);

        //点击选择门禁选择楼层
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The floor string is read on every tap but is passed on only in the else branch.
                // With -1 the index goes out instead; for example, tapping the third row sends 2.
                String floor = (String) adapter.getData().get(position);
                if (switchTargetId == -1)
                    mView.openSuperGuardFloor(position);
                else
                    mView.setwifiSelectFloor(floor);
                dismiss();
            }
        });

        // Closing through the icon calls no view method, so the view gets no callback when the
        // user backs out here.
        iv_popup_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

    }


}
