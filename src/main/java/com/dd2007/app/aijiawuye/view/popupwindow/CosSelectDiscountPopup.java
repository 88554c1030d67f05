/*
 * Shows a coupon list in one of two modes, chosen by isGetOrUse before init runs. In claim mode
 * each tapped coupon goes straight to SelectDiscountListener. In use mode, item taps only move a
 * highlighted selection that starts at selectPosition, and the tv_noUse control reports the
 * highlighted coupon. The constructors set the mode and start position and then call init, so
 * neither can change afterwards.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.DiscountsAdapter;
import com.dd2007.app.aijiawuye.adapter.cos.ListSelectDiscountsAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

public class CosSelectDiscountPopup extends BasePopupWindow {

    /**
     * True selects claim mode; the two-argument constructor keeps this default.
     */
    boolean isGetOrUse = true;

    /**
     * The highlighted row in use mode; it is 0 unless the four-argument constructor sets it, and
     * claim mode ignores it.
     */
    int selectPosition;

    private SelectDiscountListener listener;

    private List<PreferentialListBean> data;

    public CosSelectDiscountPopup(Context context, List<PreferentialListBean> data) {
        super(context);
        this.data = data;
        init();
    }

    public CosSelectDiscountPopup(Context context, List<PreferentialListBean> data, boolean isGetOrUse) {
        super(context);
        this.data = data;
        this.isGetOrUse = isGetOrUse;
        init();
    }

    public CosSelectDiscountPopup(Context context, List<PreferentialListBean> data, boolean isGetOrUse, int position) {
        super(context);
        this.data = data;
        this.isGetOrUse = isGetOrUse;
        this.selectPosition = position;
        init();
    }

    public void setListener(SelectDiscountListener listener) {
        this.listener = listener;
    }

    public void init() {
        super.init(R.layout.layout_popup_discount);

        ImageView closeImage = mMenuView.findViewById(R.id.closeImage);
        TextView noUseView = mMenuView.findViewById(R.id.tv_noUse);
        TextView titleView = mMenuView.findViewById(R.id.tv_title);
        RecyclerView discountsView = mMenuView.findViewById(R.id.discounts);
        discountsView.setLayoutManager(new LinearLayoutManager(mContext));

        // Claim mode hides the confirm control and reports every non-null coupon as it is tapped,
        // without closing the popup.
        if (isGetOrUse){
            titleView.setText("领取优惠券");
            noUseView.setVisibility(View.GONE);
            DiscountsAdapter adapter = new DiscountsAdapter(isGetOrUse);
            discountsView.setAdapter(adapter);
            adapter.setNewData(data);
            adapter.setListener(new DiscountsAdapter.OnClickListener() {
                @Override
                public void OnItemClick(PreferentialListBean data) {
                    if (data != null){
                        if (listener != null) {
                            listener.onSelectedDiscount(data);
                        }
                    }
                }
            });

        }else {
            titleView.setText("优惠信息");
            noUseView.setVisibility(View.VISIBLE);
            ListSelectDiscountsAdapter adapter = new ListSelectDiscountsAdapter();
            discountsView.setAdapter(adapter);

            adapter.setNewData(data);
            adapter.setSelectPosition(selectPosition);
            // A tap only moves the highlight held by the adapter; nothing is reported until
            // tv_noUse is clicked.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    adapter.setSelectPosition(position);
                }
            });

            noUseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        PreferentialListBean bean;

                        // Reads the highlighted row at click time, so it reflects the start
                        // position plus any later taps.
                        int position = adapter.getSelectPosition();

                        bean = adapter.getData().get(position);

                        // An entry with an empty id is reported as null, so the listener receives
                        // null for that row rather than the bean.
                        if (TextUtils.isEmpty(bean.getId()))
                            listener.onSelectedDiscount(null);
                        else
                            listener.onSelectedDiscount(bean);
                    }
                }
            });
        }



        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface SelectDiscountListener {
        //选择优惠券
        void onSelectedDiscount(PreferentialListBean data);
    }
}
