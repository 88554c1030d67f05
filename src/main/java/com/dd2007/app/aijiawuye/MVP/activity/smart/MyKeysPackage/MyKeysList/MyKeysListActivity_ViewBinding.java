/*
 * Binds the rv_mykeys view from the layout into the activity's recyclerView field. When no source
 * view is given, it looks the view up in the window's decor view. unbind clears the field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MyKeysListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyKeysListActivity target;

  @UiThread
  public MyKeysListActivity_ViewBinding(MyKeysListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeysListActivity_ViewBinding(MyKeysListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mykeys, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyKeysListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
