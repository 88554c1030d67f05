/*
 * Connects the recharge fragment to its layout: five view fields are filled from the inflated
 * view, and the meter picker row and the pay button both call onViewClicked through debouncing
 * click listeners. Every lookup is required, so a layout missing any of these ids fails at bind
 * time. unbind clears the fields and listeners and may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeElectric;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class MeterChargeElectricFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MeterChargeElectricFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View llSelectElectricMeterView;

  private View btnPayView;

  @UiThread
  public MeterChargeElectricFragment_ViewBinding(final MeterChargeElectricFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvElectricCode = Utils.findRequiredViewAsType(source, R.id.tv_electric_code, "field 'tvElectricCode'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvElectricDeviceBalance = Utils.findRequiredViewAsType(source, R.id.tv_electric_deviceBalance, "field 'tvElectricDeviceBalance'", TextView.class);
    target.ivGometers = Utils.findRequiredViewAsType(source, R.id.iv_gometers, "field 'ivGometers'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_electric_meter, "method 'onViewClicked'");
    llSelectElectricMeterView = view;
    // Rapid repeated taps are filtered before they reach onViewClicked, which limits duplicate
    // picker or payment launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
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
    MeterChargeElectricFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvElectricCode = null;
    target.tvHomeName = null;
    target.tvElectricDeviceBalance = null;
    target.ivGometers = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    llSelectElectricMeterView.setOnClickListener(null);
    llSelectElectricMeterView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
