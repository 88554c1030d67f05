/*
 * Butter Knife binding that looks up the required RecyclerView by id and assigns it to the
 * activity field. unbind sets that field and the target to null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class EmployDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EmployDetailActivity target;

  @UiThread
  public EmployDetailActivity_ViewBinding(EmployDetailActivity target) {
    // The one-argument form searches the whole window's decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployDetailActivity_ViewBinding(EmployDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmployDetailActivity target = this.target;
    // Throws if unbind runs twice, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
