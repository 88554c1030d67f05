/*
 * Connects MainSmartMeterFragment to its inflated layout. The constructor looks up each required
 * child view by id in the source view, casts it to the declared widget type and stores it in the
 * fragment's fields. It also attaches debounced click listeners to five views, and all five
 * forward to the fragment's single onViewClicked handler. The click targets are kept in this
 * object as well, so that unbind can later detach their listeners. unbind can succeed only once,
 * and afterwards the fragment's view fields are null again.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_meter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.view.ElectricityMeterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class MainSmartMeterFragment_ViewBinding implements Unbinder {
  private MainSmartMeterFragment target;

  /**
   * References to the five clickable views, kept only so unbind can remove their listeners. The
   * pay-rank, pay and employ-rank views have no field on the fragment, so these are the only
   * references to them here.
   */
  private View tvElectricMetersView;
  private View tvWaterMetersView;
  private View tvPayRankView;
  private View rlPayView;
  private View tvEmployRankView;

  @UiThread
  public MainSmartMeterFragment_ViewBinding(final MainSmartMeterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    target.mViewMeter = Utils.findRequiredViewAsType(source, R.id.m_view_meter, "field 'mViewMeter'", ElectricityMeterView.class);
    target.llElectricHome = Utils.findRequiredViewAsType(source, R.id.ll_electric_home, "field 'llElectricHome'", LinearLayout.class);
    target.tvElectricTime = Utils.findRequiredViewAsType(source, R.id.tv_electric_time, "field 'tvElectricTime'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // this view is needed both as a field and as a click target. The message mentions both, so a
    // failure names each binding.
    view = Utils.findRequiredView(source, R.id.tv_electric_meters, "field 'tvElectricMeters' and method 'onViewClicked'");
    target.tvElectricMeters = Utils.castView(view, R.id.tv_electric_meters, "field 'tvElectricMeters'", TextView.class);
    tvElectricMetersView = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one it has just
    // handled, so a double tap reaches onViewClicked once. The fragment must tell the views apart
    // by id, since all five listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvElectricStatus = Utils.findRequiredViewAsType(source, R.id.tv_electric_status, "field 'tvElectricStatus'", TextView.class);
    target.tvElectricThebalance = Utils.findRequiredViewAsType(source, R.id.tv_electric_thebalance, "field 'tvElectricThebalance'", TextView.class);
    target.tvElectricToday = Utils.findRequiredViewAsType(source, R.id.tv_electric_today, "field 'tvElectricToday'", TextView.class);
    target.tvElectricMonth = Utils.findRequiredViewAsType(source, R.id.tv_electric_month, "field 'tvElectricMonth'", TextView.class);
    target.llWaterHome = Utils.findRequiredViewAsType(source, R.id.ll_water_home, "field 'llWaterHome'", LinearLayout.class);
    target.tvWaterTime = Utils.findRequiredViewAsType(source, R.id.tv_water_time, "field 'tvWaterTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_water_meters, "field 'tvWaterMeters' and method 'onViewClicked'");
    target.tvWaterMeters = Utils.castView(view, R.id.tv_water_meters, "field 'tvWaterMeters'", TextView.class);
    tvWaterMetersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaterStatus = Utils.findRequiredViewAsType(source, R.id.tv_water_status, "field 'tvWaterStatus'", TextView.class);
    target.tvWaterThemargin = Utils.findRequiredViewAsType(source, R.id.tv_water_themargin, "field 'tvWaterThemargin'", TextView.class);
    target.tvWaterThebalance = Utils.findRequiredViewAsType(source, R.id.tv_water_thebalance, "field 'tvWaterThebalance'", TextView.class);
    target.tvWaterToday = Utils.findRequiredViewAsType(source, R.id.tv_water_today, "field 'tvWaterToday'", TextView.class);
    target.tvWaterMonth = Utils.findRequiredViewAsType(source, R.id.tv_water_month, "field 'tvWaterMonth'", TextView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.llBtnhome = Utils.findRequiredViewAsType(source, R.id.ll_btnhome, "field 'llBtnhome'", LinearLayout.class);
    // This id has only a click binding, so no fragment field is assigned; the view is kept in
    // tvPayRankView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_rank, "method 'onViewClicked'");
    tvPayRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_employ_rank, "method 'onViewClicked'");
    tvEmployRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSmartMeterFragment target = this.target;
    // A second unbind call fails here rather than running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyData = null;
    target.mViewMeter = null;
    target.llElectricHome = null;
    target.tvElectricTime = null;
    target.tvElectricMeters = null;
    target.tvElectricStatus = null;
    target.tvElectricThebalance = null;
    target.tvElectricToday = null;
    target.tvElectricMonth = null;
    target.llWaterHome = null;
    target.tvWaterTime = null;
    target.tvWaterMeters = null;
    target.tvWaterStatus = null;
    target.tvWaterThemargin = null;
    target.tvWaterThebalance = null;
    target.tvWaterToday = null;
    target.tvWaterMonth = null;
    target.mSmartRefresh = null;
    target.llBtnhome = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // fragment; the stored references are dropped right after.
    tvElectricMetersView.setOnClickListener(null);
    tvElectricMetersView = null;
    tvWaterMetersView.setOnClickListener(null);
    tvWaterMetersView = null;
    tvPayRankView.setOnClickListener(null);
    tvPayRankView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    tvEmployRankView.setOnClickListener(null);
    tvEmployRankView = null;
  }
}
