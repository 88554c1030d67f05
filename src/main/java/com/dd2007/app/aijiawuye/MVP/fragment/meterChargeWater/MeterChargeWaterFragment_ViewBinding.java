/*
 * Connects the fragment to its inflated layout. The constructor finds each view by id, stores it
 * in the matching fragment field, and routes clicks on the select-all box, the meter row and the
 * pay button to onViewClicked. The three clickable views are also kept here, so unbind can detach
 * their listeners as well as null the fragment's fields.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class MeterChargeWaterFragment_ViewBinding implements Unbinder {
  private MeterChargeWaterFragment target;

  private View cbAllSelectView;
  private View llSelectWaterMeterView;
  private View btnPayView;

  @UiThread
  public MeterChargeWaterFragment_ViewBinding(final MeterChargeWaterFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvWaterCode = Utils.findRequiredViewAsType(source, R.id.tv_water_code, "field 'tvWaterCode'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvSumWsAmount = Utils.findRequiredViewAsType(source, R.id.tv_sumWsAmount, "field 'tvSumWsAmount'", TextView.class);
    // The select-all box is both a field and a click source. It is found once as a plain view,
    // cast into the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, which
    // keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivGometers = Utils.findRequiredViewAsType(source, R.id.iv_gometers, "field 'ivGometers'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_water_meter, "method 'onViewClicked'");
    llSelectWaterMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterChargeWaterFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // repeating the work. The fragment calls unbind once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvWaterCode = null;
    target.tvHomeName = null;
    target.tvSumWsAmount = null;
    target.cbAllSelect = null;
    target.ivGometers = null;

    // Detaching the listeners removes the references from these views back to this binding and,
    // through it, to the fragment.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    llSelectWaterMeterView.setOnClickListener(null);
    llSelectWaterMeterView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
