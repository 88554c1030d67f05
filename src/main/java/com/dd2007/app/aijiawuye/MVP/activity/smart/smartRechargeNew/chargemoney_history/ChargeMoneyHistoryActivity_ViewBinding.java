/*
 * Binds the activity's RecyclerView field by id from the layout and clears it on unbind, on top of
 * the base binding's own work. A view that cannot be found fails at bind time.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ChargeMoneyHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargeMoneyHistoryActivity target;

  @UiThread
  public ChargeMoneyHistoryActivity_ViewBinding(ChargeMoneyHistoryActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeMoneyHistoryActivity_ViewBinding(ChargeMoneyHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargeMoneyHistoryActivity target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
