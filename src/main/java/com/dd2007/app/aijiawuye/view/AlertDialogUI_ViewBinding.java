/*
 * Connects AlertDialogUI's four TextView fields to views in the inflated layout and sends clicks
 * on the cancel and confirm views to the dialog's onViewClicked. The constructor looks up each
 * view as required and casts it, then wires a debouncing click listener on both buttons. unbind
 * nulls the dialog's fields and detaches both listeners. It can succeed once per instance, and a
 * second call throws.
 */
package com.dd2007.app.aijiawuye.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class AlertDialogUI_ViewBinding implements Unbinder {

  private AlertDialogUI target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View cancelView;

  private View confirmView;

  @UiThread
  public AlertDialogUI_ViewBinding(final AlertDialogUI target, View source) {
    this.target = target;

    target.mTvAlertDialogUITITLE = Utils.findRequiredViewAsType(source, R.id.tv_alertDialog_UI_TITLE, "field 'mTvAlertDialogUITITLE'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_alertDialog_UI_CANCLE, "field 'mTvAlertDialogUICANCLE' and method 'onViewClicked'");
    target.mTvAlertDialogUICANCLE = Utils.castView(view, R.id.tv_alertDialog_UI_CANCLE, "field 'mTvAlertDialogUICANCLE'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener ignores a quick repeat tap, so one press reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alertDialog_UI_COMFIRM, "field 'mTvAlertDialogUICOMFIRM' and method 'onViewClicked'");
    target.mTvAlertDialogUICOMFIRM = Utils.castView(view, R.id.tv_alertDialog_UI_COMFIRM, "field 'mTvAlertDialogUICOMFIRM'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.mTvAlertDialogUICONTENT = Utils.findRequiredViewAsType(source, R.id.tv_alertDialog_UI_CONTENT, "field 'mTvAlertDialogUICONTENT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialogUI t = this.target;
    // A null target means unbind already ran.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    t.mTvAlertDialogUITITLE = null;
    t.mTvAlertDialogUICANCLE = null;
    t.mTvAlertDialogUICOMFIRM = null;
    t.mTvAlertDialogUICONTENT = null;

    // Removing the listeners drops the references to the dialog held through these anonymous
    // classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
