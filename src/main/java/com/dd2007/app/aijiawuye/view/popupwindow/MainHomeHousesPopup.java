/*
 * Shows the user's homes in a focusable, transparent-background popup that is 80% of the screen
 * wide. Tapping a row stores that home's id and house id in DDSP, sets it as the application's
 * current home, records it with isCheck = true and dismisses the popup. The caller can then read
 * getHomeDetailBean and isCheck to tell a real pick from a plain dismissal. setHomesData reloads
 * the list from the local ORM store.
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
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListMainHomePopupWindowAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.util.List;

/**
 * 首页小区信息选择
 */
public class MainHomeHousesPopup extends PopupWindow {

    private View mMenuView;
    private ListMainHomePopupWindowAdapter adapter;

    private UserHomeBean.DataBean mHomeDetailBean;
    /**
     * Becomes true on the first tap and is never reset here; a caller that reuses the popup must
     * call setCheck(false) itself.
     */
    private boolean isCheck = false;
    private Context mContext;

    public MainHomeHousesPopup(Context context, List<UserHomeBean.DataBean> data) {
        super(context);
        this.mContext = context;
        init(data);
    }

    private void init(List<UserHomeBean.DataBean> data) {

        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.popup_main_home_houses, null);
        RecyclerView rvPopupHouses = mMenuView.findViewById(R.id.rv_popup_houses);
        rvPopupHouses.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ListMainHomePopupWindowAdapter();
        rvPopupHouses.setAdapter(adapter);
        adapter.setNewData(data);

        // Index 0 is used as the screen width, so a width of 1080 px gives a popup 864 px wide.
        int[] widthAndHeight = AppTools.getDisplayWidth(mContext);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth((int) (widthAndHeight[0] * 0.8));
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为0，也就是全透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //设置弹窗出现和消失的动画效果
        this.setAnimationStyle(R.style.popmenu_animation);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isCheck = true;
                // Reads the adapter's current list rather than the constructor argument, so
                // positions stay correct after setHomesData replaces the data.
                List<UserHomeBean.DataBean> data = ((ListMainHomePopupWindowAdapter) adapter).getData();
                mHomeDetailBean = data.get(position);
                DDSP.setSelectHomeId(mHomeDetailBean.getId());
                DDSP.setSelectHouseId(mHomeDetailBean.getHouseId());
                BaseApplication.setHomeDetailBean(mHomeDetailBean);
                dismiss();
            }
        });
    }

    public UserHomeBean.DataBean getHomeDetailBean() {
        return mHomeDetailBean;
    }

    public void setHomeDetailBean(UserHomeBean.DataBean homeDetailBean) {
        mHomeDetailBean = homeDetailBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Replaces the list with the homes stored locally through ORMUtils; this has no effect on
     * isCheck or the recorded home.
     */
    public void setHomesData() {
        List<UserHomeBean.DataBean> homeList = ORMUtils.getHomeList();
        adapter.setNewData(homeList);
        adapter.notifyDataSetChanged();
    }
}
