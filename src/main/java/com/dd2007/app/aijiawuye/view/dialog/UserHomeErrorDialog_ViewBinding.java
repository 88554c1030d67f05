/*
 * Wires the error dialog's views to its fields and both of its buttons to its single click
 * handler, and undoes that wiring on unbind. The constructor looks up each view by id in the given
 * root. It keeps the two clickable views so their listeners can be removed later.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class UserHomeErrorDialog_ViewBinding implements Unbinder {
  private UserHomeErrorDialog target;

  private View view2131296534;

  private View view2131297703;

  @UiThread
  public UserHomeErrorDialog_ViewBinding(UserHomeErrorDialog target, View source) {
    this.target = target;

    View view;
    target.mImgIconUserHome = Utils.findRequiredViewAsType(source, R.id.img_icon_user_home, "field 'mImgIconUserHome'", ImageView.class);
    target.mTvTitleUserHomeError = Utils.findRequiredViewAsType(source, R.id.tv_title_user_home_Error, "field 'mTvTitleUserHomeError'", TextView.class);
    target.mTvCauseUserHome = Utils.findRequiredViewAsType(source, R.id.tv_cause_user_home, "field 'mTvCauseUserHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle_user_home, "field 'mCancleUserHome' and method 'onViewClicked'");
    target.mCancleUserHome = Utils.castView(view, R.id.cancle_user_home, "field 'mCancleUserHome'", TextView.class);
    view2131296534 = view;
    // The debouncing listener ignores a click that follows too quickly after one already handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reloadBtn_user_home, "field 'mReloadBtnUserHome' and method 'onViewClicked'");
    target.mReloadBtnUserHome = Utils.castView(view, R.id.reloadBtn_user_home, "field 'mReloadBtnUserHome'", TextView.class);
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeErrorDialog target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIconUserHome = null;
    target.mTvTitleUserHomeError = null;
    target.mTvCauseUserHome = null;
    target.mCancleUserHome = null;
    target.mReloadBtnUserHome = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable after unbind.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
  }
}
