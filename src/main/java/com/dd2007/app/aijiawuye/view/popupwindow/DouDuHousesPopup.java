/*
 * Lists the talkback rooms and records which one the user picks. A tap saves the row position as a
 * string through DDSP.setSelectDuoduHomeId, passes the TalkbackRoomBean to
 * QueryRecordContract.View.selectHome, redraws the list and closes the popup. The window is
 * focusable and 80% of the screen wide.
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
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.talkback.ListSmartDuoduHomePopupWindowAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;

import java.util.List;

public class DouDuHousesPopup extends PopupWindow {
    private View mMenuView;
    private ListSmartDuoduHomePopupWindowAdapter adapter;
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private Context mContext;
    private final QueryRecordContract.View mView;

    public DouDuHousesPopup(Context mContext, List<TalkbackRoomBean> homeList, QueryRecordContract.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
        init(homeList);
    }

    private void init(List<TalkbackRoomBean> houses) {

        //获取窗口布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mMenuView = inflater.inflate(R.layout.popup_smart_duodu_houses, null);
        RecyclerView rv_houses = mMenuView.findViewById(R.id.rv_popup_houses);
        rv_houses.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ListSmartDuoduHomePopupWindowAdapter();
        rv_houses.setAdapter(adapter);
        adapter.setNewData(houses);

        //取得当前界面的宽度
        int[] screenWidth = AppTools.getDisplayWidth(mContext);
        // 设置弹窗的View
        this.setContentView(mMenuView);
        // 0.8 times the first getDisplayWidth value, truncated: 1080 gives 864.
        this.setWidth((int) (screenWidth[0] * 0.8));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.popmenu_animation);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalkbackRoomBean item = (TalkbackRoomBean) adapter.getData().get(position);
                // The stored value is the list index, not a room id. For example, the first row
                // stores "0", so it points to the right room only while the list order stays the
                // same.
                String selectDuoduHomeId = position + "";
                // Saved before selectHome, so anything the view reads from DDSP during that call
                // already sees the new index.
                DDSP.setSelectDuoduHomeId(selectDuoduHomeId);
                mView.selectHome(item);
                // The outer class is named explicitly because the listener parameter called
                // adapter hides the field. The rows are redrawn after the saved selection changes.
                DouDuHousesPopup.this.adapter.notifyDataSetChanged();
                dismiss();
            }
        });

    }

    /**
     * Takes no data; it only redraws the rows the adapter already holds.
     */
    public void setHomesData() {
        adapter.notifyDataSetChanged();
    }

}
