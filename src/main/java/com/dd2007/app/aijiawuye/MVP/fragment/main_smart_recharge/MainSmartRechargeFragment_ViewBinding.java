/*
 * Connects the fragment's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the fragment, and routes clicks on
 * four containers to the fragment's single onClick method. unbind reverses this: it clears the
 * fragment's view fields and detaches the listeners so the views and fragment no longer reference
 * each other.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainSmartRechargeFragment_ViewBinding implements Unbinder {
  private MainSmartRechargeFragment target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View view2131297289;

  private View view2131297290;

  private View view2131297215;

  private View view2131297194;

  @UiThread
  public MainSmartRechargeFragment_ViewBinding(final MainSmartRechargeFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so the layout and the field types must match.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.state_recharge, "field 'tv_state'", TextView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.tvRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tvRechargeBalance'", TextView.class);
    target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'tvRechargeTime'", TextView.class);
    target.llRechargeTime = Utils.findRequiredViewAsType(source, R.id.ll_recharge_time, "field 'llRechargeTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    view2131297289 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all four containers share one onClick
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rechargeHistory, "method 'onClick'");
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_recharge, "method 'onClick'");
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blance, "method 'onClick'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSmartRechargeFragment target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.mSmartRefresh = null;
    target.tvRechargeBalance = null;
    target.tvRechargeTime = null;
    target.llRechargeTime = null;

    // Removing the listeners drops their references to the fragment held through the inner
    // classes.
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
