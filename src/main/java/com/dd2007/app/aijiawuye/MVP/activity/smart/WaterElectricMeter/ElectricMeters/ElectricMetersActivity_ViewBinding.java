/*
 * Butter Knife binding that finds the required RecyclerView by id in the activity's decor view and
 * assigns it to the activity's recyclerView field. unbind clears that field and the stored target
 * before calling the base unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ElectricMetersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ElectricMetersActivity target;

  @UiThread
  public ElectricMetersActivity_ViewBinding(ElectricMetersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricMetersActivity_ViewBinding(ElectricMetersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElectricMetersActivity target = this.target;
    // A second unbind call fails at once because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
