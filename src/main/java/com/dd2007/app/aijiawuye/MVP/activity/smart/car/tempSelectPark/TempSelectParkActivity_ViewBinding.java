/*
 * Connects the park picker's RecyclerView field to the recycler_view view found under a root view,
 * which is the window's decor view when none is given. unbind clears the field again.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempSelectPark;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class TempSelectParkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempSelectParkActivity target;

  @UiThread
  public TempSelectParkActivity_ViewBinding(TempSelectParkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempSelectParkActivity_ViewBinding(TempSelectParkActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: it fails at bind time when the layout has no recycler_view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TempSelectParkActivity target = this.target;
    // Clearing target first makes unbind one-shot, so a second call throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
