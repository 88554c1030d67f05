/*
 * Connects DiscountHomeActivity's annotated fields to the views found by id under a source view,
 * and attaches a debounced click handler to the search bar. unbind undoes both and must be called
 * only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountHome;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class DiscountHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscountHomeActivity target;

  private View view2131297333;

  @UiThread
  public DiscountHomeActivity_ViewBinding(DiscountHomeActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountHomeActivity_ViewBinding(final DiscountHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.recyclerViewTemai = Utils.findRequiredViewAsType(source, R.id.recyclerView_temai, "field 'recyclerViewTemai'", RecyclerView.class);
    target.recyclerViewCaini = Utils.findRequiredViewAsType(source, R.id.recyclerView_caini, "field 'recyclerViewCaini'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    view2131297333 = Utils.findRequiredView(source, R.id.ll_start_search, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that follow too closely on one already handled.
    view2131297333.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiscountHomeActivity target = this.target;
    // A second unbind throws, because target was already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTemai = null;
    target.recyclerViewCaini = null;
    target.mNestedScrollView = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;

    // Removing the listener drops the last reference from the view back to the activity.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;

    super.unbind();
  }
}
