/*
 * Binds the recharge activity's tab layout and view pager on top of the base activity's bindings.
 * The one-argument constructor searches the window's decor view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.dd2007.app.aijiawuye.view.EnhanceTabLayout;

public class ChargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargeActivity target;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    target.viewPagerMeter = Utils.findRequiredViewAsType(source, R.id.view_pager_meter, "field 'viewPagerMeter'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnhanceTabLayout = null;
    target.viewPagerMeter = null;

    // This class clears its own two fields before handing over to the base unbind. Calling unbind
    // a second time throws before reaching it.
    super.unbind();
  }
}
