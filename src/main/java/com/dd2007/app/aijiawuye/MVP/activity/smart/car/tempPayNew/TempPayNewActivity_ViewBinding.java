/*
 * Finds the parking-payment activity's views in a root view, stores them in the activity's fields,
 * and sends clicks on eight of them to the activity's one onViewClicked handler through debounced
 * listeners. Each view that gets a listener is also kept in a private field here, so that unbind
 * can remove the listener later. The constructor must run after the layout exists, because every
 * lookup is required and fails on a missing id. unbind may run only once: it clears the activity's
 * fields, detaches every listener and then lets the base class clear its own bindings.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class TempPayNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, held until unbind; null means the bindings were already cleared.
   */
  private TempPayNewActivity target;

  /**
   * This field and the seven like it hold the views that got a click listener, because unbind
   * needs them to detach it.
   */
  private View view2131298544;

  private View view2131298489;

  private View view2131296510;

  private View view2131297284;

  private View view2131296517;

  private View view2131297006;

  private View view2131297209;

  private View view2131297039;

  @UiThread
  public TempPayNewActivity_ViewBinding(TempPayNewActivity target) {
    // Uses the window's decor view as the search root, so every view in the window is found, but
    // only once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempPayNewActivity_ViewBinding(final TempPayNewActivity target, View source) {
    // The base class binds its own views before this class binds the page's views.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the field and method that need this view and goes into the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_templateSmart_cardApplyProvince, "field 'tvCarProvince' and method 'onViewClicked'");
    // castView also checks that the view really is a TextView, so a layout change to another
    // widget type fails here and not later.
    target.tvCarProvince = Utils.castView(view, R.id.tv_templateSmart_cardApplyProvince, "field 'tvCarProvince'", TextView.class);
    view2131298544 = view;
    // The debouncing listener drops a click that comes before the last one has been handled, so a
    // double tap cannot start two payments or queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler, so onViewClicked must tell the buttons apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = Utils.castView(view, R.id.tv_smart_carApply_carNumber, "field 'tvCarNum'", TextView.class);
    view2131298489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are looked up and cast in one call and need no private field, since
    // unbind has nothing to detach from them.
    target.llCarnumRecord = Utils.findRequiredViewAsType(source, R.id.ll_carnum_record, "field 'llCarnumRecord'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_query_ltfee, "field 'btnQueryLtfee' and method 'onViewClicked'");
    target.btnQueryLtfee = Utils.castView(view, R.id.btn_query_ltfee, "field 'btnQueryLtfee'", TextView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowsCarnumRecord = Utils.findRequiredViewAsType(source, R.id.iv_arrows_carnum_record, "field 'ivArrowsCarnumRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_query_carnum_record, "field 'llQueryCarnumRecord' and method 'onViewClicked'");
    target.llQueryCarnumRecord = Utils.castView(view, R.id.ll_query_carnum_record, "field 'llQueryCarnumRecord'", LinearLayout.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarLTFee = Utils.findRequiredViewAsType(source, R.id.tv_car_LTFee, "field 'tvCarLTFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_temp_pay, "field 'btnTempPay' and method 'onViewClicked'");
    target.btnTempPay = Utils.castView(view, R.id.btn_temp_pay, "field 'btnTempPay'", TextView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreeOutHint = Utils.findRequiredViewAsType(source, R.id.tv_free_out_hint, "field 'tvFreeOutHint'", TextView.class);
    target.tvCarIntotime = Utils.findRequiredViewAsType(source, R.id.tv_car_intotime, "field 'tvCarIntotime'", TextView.class);
    target.tvCarStoptime = Utils.findRequiredViewAsType(source, R.id.tv_car_stoptime, "field 'tvCarStoptime'", TextView.class);
    target.ivCarPhoto = Utils.findRequiredViewAsType(source, R.id.iv_car_photo, "field 'ivCarPhoto'", ImageView.class);
    target.tvTempMoney = Utils.findRequiredViewAsType(source, R.id.tv_temp_money, "field 'tvTempMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_adHome, "field 'ivAdHome' and method 'onViewClicked'");
    target.ivAdHome = Utils.castView(view, R.id.iv_adHome, "field 'ivAdHome'", ImageView.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flAdHome = Utils.findRequiredViewAsType(source, R.id.fl_adHome, "field 'flAdHome'", FrameLayout.class);
    // The clear-record and hide views get only a listener and no activity field, so the activity
    // reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_clear_carnum_record, "method 'onViewClicked'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "method 'onViewClicked'");
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TempPayNewActivity target = this.target;
    // A second unbind call fails loudly here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views alive after unbind.
    target.tvCarProvince = null;
    target.tvCarNum = null;
    target.llCarnumRecord = null;
    target.recyclerView = null;
    target.btnQueryLtfee = null;
    target.ivArrowsCarnumRecord = null;
    target.llQueryCarnumRecord = null;
    target.tvCarLTFee = null;
    target.btnTempPay = null;
    target.tvFreeOutHint = null;
    target.tvCarIntotime = null;
    target.tvCarStoptime = null;
    target.ivCarPhoto = null;
    target.tvTempMoney = null;
    target.ivAdHome = null;
    target.flAdHome = null;

    // Removing each listener drops the anonymous class that holds the activity, and nulling the
    // field drops the view itself.
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
    view2131298489.setOnClickListener(null);
    view2131298489 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;

    // The base class is cleared last, after this class has released everything it set up.
    super.unbind();
  }
}
