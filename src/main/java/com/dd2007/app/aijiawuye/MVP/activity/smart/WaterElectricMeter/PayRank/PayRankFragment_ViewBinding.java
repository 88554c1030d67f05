/*
 * Binds four views from a fragment's layout into the fragment's fields, and clears them again
 * later. The constructor looks up each view by id under the source view. Butter Knife's
 * findRequiredViewAsType throws if an id is missing or the view has the wrong class. unbind sets
 * the same four fields to null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRankFragment_ViewBinding implements Unbinder {
  private PayRankFragment target;

  @UiThread
  public PayRankFragment_ViewBinding(PayRankFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSummoney = Utils.findRequiredViewAsType(source, R.id.tv_summoney, "field 'tvSummoney'", TextView.class);
    target.tvSummoneyHome = Utils.findRequiredViewAsType(source, R.id.tv_summoney_home, "field 'tvSummoneyHome'", LinearLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a second unbind finds it null and throws, instead of
    // clearing the fields twice.
    this.target = null;

    target.recyclerView = null;
    target.tvSummoney = null;
    target.tvSummoneyHome = null;
    target.mSmartRefresh = null;
  }
}
