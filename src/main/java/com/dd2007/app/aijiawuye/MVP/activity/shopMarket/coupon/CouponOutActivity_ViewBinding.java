/*
 * Fills CouponOutActivity's list and tv_coupon_out fields from its layout and clears them in
 * unbind; unlike CouponActivity's binding, it sets no click listener.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CouponOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponOutActivity target;

  @UiThread
  public CouponOutActivity_ViewBinding(CouponOutActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponOutActivity_ViewBinding(CouponOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvUsableCoupon = Utils.findRequiredViewAsType(source, R.id.rv_usable_coupon, "field 'rvUsableCoupon'", RecyclerView.class);
    // Fails if the layout has no TextView with this id, and the error message names the field.
    target.tvCouponOut = Utils.findRequiredViewAsType(source, R.id.tv_coupon_out, "field 'tvCouponOut'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponOutActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUsableCoupon = null;
    target.tvCouponOut = null;

    super.unbind();
  }
}
