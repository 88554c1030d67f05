/*
 * Connects SelectHomeActivity's annotated fields to views found by id in the given root view, and
 * routes clicks on next to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener, and it may run only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SelectHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectHomeActivity target;

  private View view2131297429;

  @UiThread
  public SelectHomeActivity_ViewBinding(SelectHomeActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHomeActivity_ViewBinding(final SelectHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout without one of these ids fails at bind time.
    target.homeBuilding = Utils.findRequiredViewAsType(source, R.id.homeBuilding, "field 'homeBuilding'", RecyclerView.class);
    target.homeUnit = Utils.findRequiredViewAsType(source, R.id.homeUnit, "field 'homeUnit'", RecyclerView.class);
    target.homeFloor = Utils.findRequiredViewAsType(source, R.id.homeFloor, "field 'homeFloor'", RecyclerView.class);
    target.homeNumber = Utils.findRequiredViewAsType(source, R.id.homeNumber, "field 'homeNumber'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    // The view is kept so unbind can detach the click listener from it.
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectHomeActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBuilding = null;
    target.homeUnit = null;
    target.homeFloor = null;
    target.homeNumber = null;
    target.next = null;

    view2131297429.setOnClickListener(null);
    view2131297429 = null;

    super.unbind();
  }
}
