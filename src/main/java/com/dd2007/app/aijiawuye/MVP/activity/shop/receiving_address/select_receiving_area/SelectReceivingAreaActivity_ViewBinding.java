/*
 * Fills the activity's tabLayout and mRecyclerView fields from a view hierarchy and clears them
 * again on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.select_receiving_area;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SelectReceivingAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectReceivingAreaActivity target;

  @UiThread
  public SelectReceivingAreaActivity_ViewBinding(SelectReceivingAreaActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReceivingAreaActivity_ViewBinding(SelectReceivingAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_hw, "field 'tabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectReceivingAreaActivity target = this.target;
    // Clearing target first makes a second unbind throw; the fields are nulled before the base
    // class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
