/*
 * Binds the points screen's views and click handlers by view id onto the activity's fields, and
 * clears them again in unbind. The constructor looks up each required view, casts it and stores it
 * in the target. The two clickable views are also kept here so unbind can detach their listeners.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integral;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class IntegralShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralShopActivity target;

  private View tvSignButtonView;

  private View llIntegrlView;

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    // Without a source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvIntegrl = Utils.findRequiredViewAsType(source, R.id.tv_integrl, "field 'tvIntegrl'", TextView.class);
    target.tvIntegrlExpireHint = Utils.findRequiredViewAsType(source, R.id.tv_integrl_expire_hint, "field 'tvIntegrlExpireHint'", TextView.class);
    View view;
    // The sign-in button is both a field and a click source, so it is fetched once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_sign_button, "field 'tvSignButton' and method 'onViewClicked'");
    target.tvSignButton = Utils.castView(view, R.id.tv_sign_button, "field 'tvSignButton'", TextView.class);
    tvSignButtonView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // and both clickable views route to onViewClicked, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    // The balance row is used only for clicks, so it has no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_integrl, "method 'onViewClicked'");
    llIntegrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShopActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegrl = null;
    target.tvIntegrlExpireHint = null;
    target.tvSignButton = null;
    target.rvSignList = null;
    target.rvTaskList = null;
    target.rvRecyclerview = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the activity.
    tvSignButtonView.setOnClickListener(null);
    tvSignButtonView = null;
    llIntegrlView.setOnClickListener(null);
    llIntegrlView = null;

    super.unbind();
  }
}
