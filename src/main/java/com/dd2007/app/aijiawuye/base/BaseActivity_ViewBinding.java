/*
 * Binds BaseActivity's header views and network tip from a root view, and routes clicks on the
 * three header controls and the right button to onTopMenuClick through debouncing listeners.
 * unbind reverses this once, nulling the fields and listeners.
 */
package com.dd2007.app.aijiawuye.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View btnLeftView;
  private View btnLeft2View;
  private View tvTitleView;
  private View btnRightView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Using the decor view as root lets any view in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onTopMenuClick'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // The debouncing listener ignores a second click before the first is processed, so a double
    // tap cannot run onTopMenuClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopMenuClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeft2, "field 'btnLeft2' and method 'onTopMenuClick'");
    target.btnLeft2 = Utils.castView(view, R.id.btnLeft2, "field 'btnLeft2'", Button.class);
    btnLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopMenuClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onTopMenuClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopMenuClick(clicked);
      }
    });
    target.tvNetworkTip = Utils.findRequiredViewAsType(source, R.id.tv_network_tip, "field 'tvNetworkTip'", TextView.class);
    // Only a listener is attached here; the btnRight field itself is set by findViewById in
    // onCreate.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onTopMenuClick'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopMenuClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnLeft2 = null;
    target.tvTitle = null;
    target.tvNetworkTip = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnLeft2View.setOnClickListener(null);
    btnLeft2View = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
