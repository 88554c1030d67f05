/*
 * Binds the activity's recyclerView field to the R.id.recyclerView view under the given root,
 * using the decor view when only the activity is passed, and clears the field on unbind. The
 * lookup throws if that view is missing or is not a RecyclerView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CouponShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponShopActivity target;

  @UiThread
  public CouponShopActivity_ViewBinding(CouponShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponShopActivity_ViewBinding(CouponShopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponShopActivity target = this.target;
    // A repeated unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
