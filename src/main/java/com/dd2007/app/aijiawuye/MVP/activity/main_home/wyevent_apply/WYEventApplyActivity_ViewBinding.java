/*
 * Connects WYEventApplyActivity's six view fields to their layout ids and routes clicks on
 * btn_submit to its onClick. Every lookup uses a required-view call, so a layout missing any of
 * these ids fails during binding rather than later. unbind clears the fields and removes the click
 * listener, and it may be called only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_apply;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class WYEventApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WYEventApplyActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View btnSubmitView;

  @UiThread
  public WYEventApplyActivity_ViewBinding(WYEventApplyActivity target) {
    // Searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WYEventApplyActivity_ViewBinding(final WYEventApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvApplyTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_total_money, "field 'tvApplyTotalMoney'", TextView.class);
    target.tvApplyTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_total_num, "field 'tvApplyTotalNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.specRecyclerView = Utils.findRequiredViewAsType(source, R.id.spec_recyclerView, "field 'specRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on submit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WYEventApplyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyTotalMoney = null;
    target.tvApplyTotalNum = null;
    target.mRecyclerView = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.specRecyclerView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
