/*
 * Connects StoreMerchantFragment's three text fields and its service-phone click to views in the
 * inflated layout, and unbind clears them again. Each lookup is required, so a layout missing one
 * of these ids fails at bind time. A debouncing listener passes taps on to onViewClicked.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class StoreMerchantFragment_ViewBinding implements Unbinder {
  private StoreMerchantFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's fields are cleared.
   */
  private View viewServiceMobile;

  @UiThread
  public StoreMerchantFragment_ViewBinding(final StoreMerchantFragment target, View source) {
    this.target = target;

    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tvShopAddress'", TextView.class);
    target.tvShopIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shopIntroduce, "field 'tvShopIntroduce'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_businessTime, "field 'tvBusinessTime'", TextView.class);
    viewServiceMobile = Utils.findRequiredView(source, R.id.iv_serviceMobile, "method 'onViewClicked'");
    viewServiceMobile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMerchantFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopAddress = null;
    target.tvShopIntroduce = null;
    target.tvBusinessTime = null;

    viewServiceMobile.setOnClickListener(null);
    viewServiceMobile = null;
  }
}
