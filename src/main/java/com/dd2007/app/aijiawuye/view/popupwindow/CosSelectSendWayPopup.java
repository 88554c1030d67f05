/*
 * Shows a popup for choosing a delivery mode from a comma-separated list of allowed modes, with
 * the cart's current mode highlighted first. The constructor passes both strings to init, which
 * splits the list, finds the starting index, fills the adapter and wires the confirm, close and
 * backdrop controls. Item taps only move the highlight. Confirm reports the chosen mode string and
 * closes the popup.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.ListSelectSendWayAdapter;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.Arrays;
import java.util.List;

/**
 * 配送方式选择弹窗
 */
public class CosSelectSendWayPopup extends BasePopupWindow {
    private OnDistributionSelectListener listener;
    private ListSelectSendWayAdapter adapter;
    public CosSelectSendWayPopup(Context context, String allowedSendingMode, String cartSendType ) {
        super(context);
        init(allowedSendingMode,cartSendType);


    }

    public void setOnDistributionSelectListener(OnDistributionSelectListener listener) {
        this.listener = listener;
    }

    public void init(String allowedSendingMode, String cartSendType) {
        super.init(R.layout.layout_popup_select_sendway);
        AppTools.getDisplayWidth(mContext);
        setContentView(mMenuView);
        RecyclerView houses = mMenuView.findViewById(R.id.rv_popup_houses);
        ImageView dissmiss = mMenuView.findViewById(R.id.iv_popup_dissmiss);
        TextView confirm = mMenuView.findViewById(R.id.tv_confirm);
        houses.setLayoutManager(new LinearLayoutManager(mContext));
        // The split array is kept as the source of truth for confirm, and the list view wraps the
        // same array.
        final String[] split = allowedSendingMode.split(",");
        List<String> cartSendTypes = Arrays.asList(split);
        int pos = 0;
        // The last entry equal to cartSendType wins, and the index stays 0 when none match; for
        // "p,q,r" and "q" the start index is 1.
        for (int i = 0; i < cartSendTypes.size(); i++) {
            if (cartSendTypes.get(i).equals(cartSendType)) pos = i;

        }
        adapter = new ListSelectSendWayAdapter(pos);
        houses.setAdapter(adapter);
        adapter.setNewData(cartSendTypes);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter of
                // the same name hides it.
                CosSelectSendWayPopup.this.adapter.setSelectPosition(position);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPosition = CosSelectSendWayPopup.this.adapter.getSelectPosition();
                // Maps the highlighted row back to the mode string at the same index of the split
                // array.
                listener.onDistributionSelect(split[selectedPosition]);
                dismiss();
            }
        });

        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping the rl_bg view also closes the popup without reporting a choice.
        mMenuView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //选择配送方式的监听
    public interface OnDistributionSelectListener {
        void onDistributionSelect(String name);

    }
}
