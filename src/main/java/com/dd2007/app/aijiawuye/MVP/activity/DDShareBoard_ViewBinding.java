/*
 * Connects DDShareBoard's fields and click handling to its layout. The constructor looks up each
 * required view in source, assigns the three LinearLayout fields and attaches a debouncing click
 * listener to five views, all of which forward to onViewClicked. Each clicked view is kept so that
 * unbind can remove its listener later. unbind nulls the fields, detaches the listeners and works
 * once, because a second call throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class DDShareBoard_ViewBinding implements Unbinder {
  private DDShareBoard target;

  /**
   * The views are held only so that unbind can detach their listeners.
   */
  private View viewShareQq;
  private View viewShareWechat;
  private View viewShareClose;
  private View viewShareWxcircle;
  private View viewShareQzone;

  @UiThread
  public DDShareBoard_ViewBinding(DDShareBoard target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DDShareBoard_ViewBinding(final DDShareBoard target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description text is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'mLlShareQq' and method 'onViewClicked'");
    target.mLlShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'mLlShareQq'", LinearLayout.class);
    viewShareQq = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not start two
    // shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'mLlShareWechat' and method 'onViewClicked'");
    target.mLlShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'mLlShareWechat'", LinearLayout.class);
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container only gets a field and no click handler, so it is looked up and cast in one
    // call.
    target.mLlShareContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_container, "field 'mLlShareContainer'", LinearLayout.class);
    // The close, Moments and QZone views only get click handlers and no fields.
    view = Utils.findRequiredView(source, R.id.fl_share_close, "method 'onViewClicked'");
    viewShareClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wxcircle, "method 'onViewClicked'");
    viewShareWxcircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qzone, "method 'onViewClicked'");
    viewShareQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DDShareBoard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.mLlShareQq = null;
    target.mLlShareWechat = null;
    target.mLlShareContainer = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareClose.setOnClickListener(null);
    viewShareClose = null;
    viewShareWxcircle.setOnClickListener(null);
    viewShareWxcircle = null;
    viewShareQzone.setOnClickListener(null);
    viewShareQzone = null;
  }
}
