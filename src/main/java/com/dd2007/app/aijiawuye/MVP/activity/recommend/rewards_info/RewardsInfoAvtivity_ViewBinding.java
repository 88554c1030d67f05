/*
 * Assigns the recycler view and refresh layout fields of the activity from views found by id in
 * the given source view, and clears them again on unbind. Each view is required, so a layout that
 * lacks either id fails at construction rather than later.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recommend.rewards_info;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RewardsInfoAvtivity_ViewBinding extends BaseActivity_ViewBinding {
  private RewardsInfoAvtivity activity;

  @UiThread
  public RewardsInfoAvtivity_ViewBinding(RewardsInfoAvtivity activity, View source) {
    super(activity, source);
    this.activity = activity;
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RewardsInfoAvtivity activity = this.activity;
    // A cleared binding marks itself by nulling activity, so a second unbind throws instead of
    // silently clearing again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mRecyclerView = null;
    activity.mSmartRefreshLayout = null;
    super.unbind();
  }
}
