/*
 * Binds PayRankActivity's tab layout and pager from the window's decor view or a given root.
 * unbind nulls both fields and throws if called twice. Binding must come before initViews, which
 * uses both views.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.dd2007.app.aijiawuye.view.EnhanceTabLayout;

public class PayRankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayRankActivity target;

  @UiThread
  public PayRankActivity_ViewBinding(PayRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRankActivity_ViewBinding(PayRankActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; a missing id or a wrong view class throws at bind time.
    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    target.viewPagerMeter = Utils.findRequiredViewAsType(source, R.id.view_pager_meter, "field 'viewPagerMeter'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PayRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are nulled.
    this.target = null;

    target.mEnhanceTabLayout = null;
    target.viewPagerMeter = null;

    super.unbind();
  }
}
