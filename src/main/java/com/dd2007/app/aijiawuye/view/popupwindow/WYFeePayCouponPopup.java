/*
 * Lists the coupons usable for a property-fee payment in a focusable popup that is 80% of the
 * display wide and 50% high, on a transparent background. Tapping the surrounding layout or any
 * coupon row dismisses the popup. No choice is passed back, because no listener is exposed.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListFeePayCouponAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;

import java.util.List;

/**
 * 物业费可用优惠券
 */
public class WYFeePayCouponPopup extends PopupWindow {

    private View mMenuView;

    public WYFeePayCouponPopup(Context context, List<CouponWYResponse.DataBean> list) {
        super(context);
        init(context, list);
    }

    private void init(Context context, List<CouponWYResponse.DataBean> list) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_wyfee_pay_coupon, null);
        // The root layout, whose click handler below closes the popup when the user taps outside
        // the list.
        RelativeLayout relativeLayout = (RelativeLayout) mMenuView.findViewById(R.id.rl_home);

        RecyclerView rvPopup = mMenuView.findViewById(R.id.recyclerView);
        rvPopup.setLayoutManager(new LinearLayoutManager(context));
        ListFeePayCouponAdapter adapter = new ListFeePayCouponAdapter();
        rvPopup.setAdapter(adapter);
        adapter.setNewData(list);

        // Requires an Activity context; both popup sizes come from the default display's size at
        // the moment the popup is built.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        this.setContentView(mMenuView);
        this.setWidth((int) (display.getWidth() * 0.8));
        this.setHeight((int) (display.getHeight() * 0.5));
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Ignores which row was tapped; every tap only closes the popup.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
            }
        });
    }
}
