/*
 * A popup laid out through the BasePopupWindow init call: its go button starts MyHouseActivity
 * from the popup's context and closes the popup, and its cancel button only closes it.
 */
package com.dd2007.app.aijiawuye.view.popupwindow.NewUserPopup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.view.popupwindow.BasePopupWindow;

/**
 * Shown when a feature needs a certified home and none is selected: "去认证" opens My House,
 * where the user certifies one.
 */
public class AuthenticationPopups extends BasePopupWindow {

    public AuthenticationPopups(Context context) {
        super(context);
        init(R.layout.authentication_popups);
        // The lookups go through mMenuView, so they come after init with this popup's layout.
        mMenuView.findViewById(R.id.tv_authentication_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MyHouseActivity.class));
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.tv_authentication_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
