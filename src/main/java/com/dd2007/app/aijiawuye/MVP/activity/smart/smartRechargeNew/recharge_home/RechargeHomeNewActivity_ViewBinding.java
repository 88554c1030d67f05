/*
 * Binds RechargeHomeNewActivity's layout views into the activity's fields and sends clicks on the
 * recharge button, the rule text and the renew text to the activity's one onViewClicked handler.
 * The constructor looks up each view by id and also keeps the three clickable views in its own
 * fields, so that unbind can remove their listeners. unbind then nulls every field it set and lets
 * the base binding clear its part last. Binding needs the layout already in place, and unbind may
 * run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class RechargeHomeNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeHomeNewActivity target;

  private View tvRuleView;

  private View tvCardHomePayRenewView;

  private View btnRechargeView;

  @UiThread
  public RechargeHomeNewActivity_ViewBinding(RechargeHomeNewActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the content layout must
    // already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeHomeNewActivity_ViewBinding(final RechargeHomeNewActivity target, View source) {
    // The base binding binds the views it owns before this class binds the page-specific ones.
    super(target, source);

    this.target = target;

    target.rvActivityList = Utils.findRequiredViewAsType(source, R.id.rv_activity_list, "field 'rvActivityList'", RecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tvBoxNum'", TextView.class);
    target.tvSocketNum = Utils.findRequiredViewAsType(source, R.id.tv_socket_num, "field 'tvSocketNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    // All three listeners pass the tapped view through, so onViewClicked has to tell them apart by
    // id; the debouncing listener ignores a repeat click that arrives before the main thread has
    // finished the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", TextView.class);
    // The rule and renew views have no field in the activity; only this binding holds them, so it
    // can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_home_pay_renew, "method 'onViewClicked'");
    tvCardHomePayRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeHomeNewActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivityList = null;
    target.tvExplain = null;
    target.tvBoxNum = null;
    target.tvSocketNum = null;
    target.btnRecharge = null;
    target.tvCardMoney = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvCardHomePayRenewView.setOnClickListener(null);
    tvCardHomePayRenewView = null;

    super.unbind();
  }
}
