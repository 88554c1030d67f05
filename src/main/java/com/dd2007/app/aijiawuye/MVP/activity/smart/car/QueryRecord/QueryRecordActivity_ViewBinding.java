/*
 * Binds QueryRecordActivity's four view fields to their layout ids and sends clicks on both text
 * buttons to onViewClicked. unbind reverses this: it clears the fields, detaches the listeners
 * through the views kept in view2131298378 and view2131298351, and throws if called twice.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class QueryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QueryRecordActivity target;

  /**
   * Kept only so unbind can detach the payment button's listener.
   */
  private View view2131298378;

  private View view2131298351;

  @UiThread
  public QueryRecordActivity_ViewBinding(QueryRecordActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryRecordActivity_ViewBinding(final QueryRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_payment_records, "field 'tvPaymentRecords' and method 'onViewClicked'");
    target.tvPaymentRecords = Utils.castView(view, R.id.tv_payment_records, "field 'tvPaymentRecords'", TextView.class);
    view2131298378 = view;
    // DebouncingOnClickListener ignores a quick repeat click until the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_park_records, "field 'tvParkRecords' and method 'onViewClicked'");
    target.tvParkRecords = Utils.castView(view, R.id.tv_park_records, "field 'tvParkRecords'", TextView.class);
    view2131298351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
    target.recordsPark = Utils.findRequiredViewAsType(source, R.id.records_park, "field 'recordsPark'", TabLayout.class);
  }

  @Override
  public void unbind() {
    QueryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentRecords = null;
    target.tvParkRecords = null;
    target.mFrameLayout = null;
    target.recordsPark = null;

    // Detaching the listeners drops their hold on the activity.
    view2131298378.setOnClickListener(null);
    view2131298378 = null;
    view2131298351.setOnClickListener(null);
    view2131298351 = null;

    super.unbind();
  }
}
