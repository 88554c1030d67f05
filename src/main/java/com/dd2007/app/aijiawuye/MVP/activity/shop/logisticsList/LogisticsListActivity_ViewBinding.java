/*
 * Connects LogisticsListActivity's recyclerView field to the view with id recyclerView, and clears
 * the field again on unbind. The one-argument constructor searches the activity's whole decor
 * view. unbind may run once only, and a second call throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsList;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class LogisticsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsListActivity target;

  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
