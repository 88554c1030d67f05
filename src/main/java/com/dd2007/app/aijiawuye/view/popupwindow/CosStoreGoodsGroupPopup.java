/*
 * Lists a store's goods groups in a popup and hands the tapped group to the StoreGoodsSortContract
 * view. The constructor stores the context and the view before calling init, because init inflates
 * with mContext and the click listener reads mView. init fills a SingleGroupTextAdapter with the
 * given list, sizes the window and closes it after each selection.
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
import com.dd2007.app.aijiawuye.MVP.fragment.cos.storeGoodsSort.StoreGoodsSortContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.SingleGroupTextAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.List;

public class CosStoreGoodsGroupPopup extends PopupWindow {
    /**
     * Root of the inflated popup layout; set once in init and then used as the content view.
     */
    private View mMenuView;

    private Context mContext;
    private final StoreGoodsSortContract.View mView;

    private SingleGroupTextAdapter adapter;

    public CosStoreGoodsGroupPopup(Context mContext, List<CosMainItemsGroupResponse.DataBean> lists, StoreGoodsSortContract.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
        init(lists);
    }

    private void init(List<CosMainItemsGroupResponse.DataBean> lists) {

        //获取窗口布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mMenuView = inflater.inflate(R.layout.popup_cos_store_goods_group, null);
        RecyclerView rv_houses = mMenuView.findViewById(R.id.rv_popup_houses);
        rv_houses.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SingleGroupTextAdapter(mContext, false);
        rv_houses.setAdapter(adapter);
        adapter.setNewData(lists);

        //取得当前界面的宽度
        int[] screenWidth = AppTools.getDisplayWidth(mContext);
        // 设置弹窗的View
        this.setContentView(mMenuView);
        // Width is the first element of the getDisplayWidth array times 0.4, truncated to an int;
        // for example, 1080 gives 432 px.
        this.setWidth((int) (screenWidth[0] * 0.4));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, so the back key can close it instead of
        // reaching the screen below.
        this.setFocusable(true);
        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.popmenu_animation);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the tapped position. It is
                // sent to the view before dismiss, so the view has it while the popup is still
                // open.
                CosMainItemsGroupResponse.DataBean group = (CosMainItemsGroupResponse.DataBean) adapter.getData().get(position);
                mView.setStoreGroup(group);
                dismiss();
            }
        });

    }


}
