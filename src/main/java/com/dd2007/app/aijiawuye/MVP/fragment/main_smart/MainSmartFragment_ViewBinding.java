/*
 * Binding object used by ButterKnife.bind for MainSmartFragment. The constructor looks up the tab
 * strip, the pager and the status-bar view in the inflated layout and assigns them to the
 * fragment's fields, and unbind clears them again.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class MainSmartFragment_ViewBinding implements Unbinder {
  private MainSmartFragment target;

  @UiThread
  public MainSmartFragment_ViewBinding(MainSmartFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the layout or has the wrong type, so a
    // bad layout fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_hw, "field 'tabLayout'", TabLayout.class);
    target.viewPagerMainHw = Utils.findRequiredViewAsType(source, R.id.view_pager_main_hw, "field 'viewPagerMainHw'", ViewPager.class);
    target.mSysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'mSysStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSmartFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPagerMainHw = null;
    target.mSysStatusBar = null;
  }
}
