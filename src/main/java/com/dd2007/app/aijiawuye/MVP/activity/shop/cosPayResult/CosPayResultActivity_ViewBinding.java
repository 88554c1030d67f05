/*
 * Binds tvMoney and sends clicks on both buttons to onViewClicked, which switches on the clicked
 * view's id. It keeps references to the two clickable views so that unbind can detach their
 * listeners. It also nulls the activity's field so that the activity no longer points at layout
 * views.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.cosPayResult;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CosPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CosPayResultActivity target;

  /**
   * Held only so that unbind can remove these listeners again.
   */
  private View tvStartMainView;
  private View tvLookOrderView;

  @UiThread
  public CosPayResultActivity_ViewBinding(CosPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CosPayResultActivity_ViewBinding(final CosPayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_main, "method 'onViewClicked'");
    tvStartMainView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // so a quick double tap does not queue two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onViewClicked'");
    tvLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CosPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity through them.
    tvStartMainView.setOnClickListener(null);
    tvStartMainView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;

    super.unbind();
  }
}
