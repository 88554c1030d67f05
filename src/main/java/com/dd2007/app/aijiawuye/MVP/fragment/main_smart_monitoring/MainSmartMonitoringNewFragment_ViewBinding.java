/*
 * Binds the RecyclerView and SmartRefreshLayout of MainSmartMonitoringNewFragment by id from the
 * source view, throwing if either is missing or of another type. unbind clears both fields and the
 * stored target.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_monitoring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainSmartMonitoringNewFragment_ViewBinding implements Unbinder {
  private MainSmartMonitoringNewFragment target;

  @UiThread
  public MainSmartMonitoringNewFragment_ViewBinding(MainSmartMonitoringNewFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSmartMonitoringNewFragment target = this.target;
    // Calling unbind a second time throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
  }
}
