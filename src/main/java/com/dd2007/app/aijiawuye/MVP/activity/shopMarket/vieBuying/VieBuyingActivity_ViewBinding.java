/*
 * ButterKnife view binding for VieBuyingActivity. The constructor looks up the tab layout and view
 * pager in the root view and stores them in the activity's fields. unbind clears those fields and
 * then lets the base binding release its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuying;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class VieBuyingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VieBuyingActivity target;

  @UiThread
  public VieBuyingActivity_ViewBinding(VieBuyingActivity target) {
    // With no root view given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VieBuyingActivity_ViewBinding(VieBuyingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.viebuyingTablayout = Utils.findRequiredViewAsType(source, R.id.vie_buying_tablayout, "field 'viebuyingTablayout'", TabLayout.class);
    target.viebuying_viewPager = Utils.findRequiredViewAsType(source, R.id.vie_buying_viewPager, "field 'viebuying_viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VieBuyingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viebuyingTablayout = null;
    target.viebuying_viewPager = null;

    super.unbind();
  }
}
