/*
 * Connects CouponActivity's views from its layout: it fills rvUsableCoupon and sends clicks on
 * tv_coupon_out to onViewClicked, and unbind undoes both.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  private View tvCouponOut;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvUsableCoupon = Utils.findRequiredViewAsType(source, R.id.rv_usable_coupon, "field 'rvUsableCoupon'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_coupon_out, "method 'onViewClicked'");
    tvCouponOut = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUsableCoupon = null;

    // Removing the listener drops the view's path back to the activity through the anonymous
    // listener.
    tvCouponOut.setOnClickListener(null);
    tvCouponOut = null;

    super.unbind();
  }
}
