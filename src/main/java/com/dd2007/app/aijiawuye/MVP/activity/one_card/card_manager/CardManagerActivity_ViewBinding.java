/*
 * Connects CardManagerActivity's annotated fields to views in its layout and routes taps on the
 * open, close and cancel views to onViewClicked. The one-argument constructor binds against the
 * window's decor view. The two-argument one looks up each id, fails if a required view is missing,
 * and keeps the clickable views so unbind can detach their listeners. unbind may run once: it
 * clears the target's fields and listeners, then lets the base binding release its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.card_manager;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CardManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private CardManagerActivity target;

  /**
   * These three are kept only so unbind can remove the listeners attached in the constructor.
   */
  private View openClick;
  private View closeClick;
  private View cancelClick;

  @UiThread
  public CardManagerActivity_ViewBinding(CardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManagerActivity_ViewBinding(final CardManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the string names the field in
    // that error message.
    target.SysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'SysStatusBar'");
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnLeft2 = Utils.findRequiredViewAsType(source, R.id.btnLeft2, "field 'btnLeft2'", Button.class);
    target.openSign = Utils.findRequiredViewAsType(source, R.id.open_sign, "field 'openSign'", ImageView.class);
    // open is both a field and a click target, so it is looked up once, then cast and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", FrameLayout.class);
    openClick = view;
    // The debouncing listener drops a repeated tap that arrives before it re-enables itself on the
    // main thread's next turn. That way one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.closeSign = Utils.findRequiredViewAsType(source, R.id.close_sign, "field 'closeSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", FrameLayout.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardManagerActivity target = this.target;
    // A second call fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SysStatusBar = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnLeft2 = null;
    target.openSign = null;
    target.open = null;
    target.closeSign = null;
    target.close = null;
    target.btnCancel = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes that reference target.
    openClick.setOnClickListener(null);
    openClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;

    super.unbind();
  }
}
