/*
 * Binds MainHomeShopsFragment's recyclerView field to the layout view with id recyclerView during
 * construction, and clears the field in unbind(). Butter Knife's Utils fails the lookup when that
 * view is missing or is not a RecyclerView.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class MainHomeShopsFragment_ViewBinding implements Unbinder {
  private MainHomeShopsFragment target;

  @UiThread
  public MainHomeShopsFragment_ViewBinding(MainHomeShopsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeShopsFragment target = this.target;
    // After the first unbind() the stored target is null, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
