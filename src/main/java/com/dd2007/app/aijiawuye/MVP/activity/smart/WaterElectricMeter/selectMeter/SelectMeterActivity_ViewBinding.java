/*
 * Binds SelectMeterActivity's RecyclerView field to R.id.recyclerView and clears it again on
 * unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.selectMeter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SelectMeterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectMeterActivity target;

  @UiThread
  public SelectMeterActivity_ViewBinding(SelectMeterActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMeterActivity_ViewBinding(SelectMeterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMeterActivity target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
