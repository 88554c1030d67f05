/*
 * Connects WYEventActivity's recycler view field to the layout view with id recyclerView and
 * clears it again on unbind. The one-argument constructor searches the activity's window decor
 * view. unbind may run only once: a second call throws IllegalStateException because target was
 * set to null by the first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class WYEventActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WYEventActivity target;

  @UiThread
  public WYEventActivity_ViewBinding(WYEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WYEventActivity_ViewBinding(WYEventActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WYEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
