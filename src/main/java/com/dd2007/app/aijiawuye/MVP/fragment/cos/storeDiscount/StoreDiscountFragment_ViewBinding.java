/*
 * Binds and releases the fragment's two annotated views for ButterKnife. The constructor looks up
 * the item list and the cart image by id and fails if either is missing or of the wrong type, and
 * unbind sets both to null. The coupon list is looked up by hand in the fragment, not here.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeDiscount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class StoreDiscountFragment_ViewBinding implements Unbinder {
  private StoreDiscountFragment target;

  @UiThread
  public StoreDiscountFragment_ViewBinding(StoreDiscountFragment target, View source) {
    this.target = target;

    target.fragDiscountBussinessRecy = Utils.findRequiredViewAsType(source, R.id.frag_discount_bussiness_recy, "field 'fragDiscountBussinessRecy'", RecyclerView.class);
    target.imgShoppingCart = Utils.findRequiredViewAsType(source, R.id.img_shopping_cart, "field 'imgShoppingCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDiscountFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragDiscountBussinessRecy = null;
    target.imgShoppingCart = null;
  }
}
