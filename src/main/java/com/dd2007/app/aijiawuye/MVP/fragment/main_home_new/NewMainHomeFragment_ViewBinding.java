/*
 * Connects NewMainHomeFragment's fields to the views of its inflated layout and sends clicks on
 * the house, scan and search views to the fragment's single onClick(View), passing the clicked
 * view. Each lookup is required, so a layout that lacks any listed id fails when binding. unbind
 * must be called once: it nulls all sixteen fields and detaches the three click listeners, and a
 * second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class NewMainHomeFragment_ViewBinding implements Unbinder {
  private NewMainHomeFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View viewLoginHouse;

  private View viewScan;

  private View viewSearch;

  @UiThread
  public NewMainHomeFragment_ViewBinding(final NewMainHomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.typeRecyclerview = Utils.findRequiredViewAsType(source, R.id.type_recyclerview, "field 'typeRecyclerview'", RecyclerView.class);
    target.tvLoginHouse = Utils.findRequiredViewAsType(source, R.id.tv_login_house, "field 'tvLoginHouse'", TextView.class);
    // Found once as a plain View to attach the listener, then cast to FrameLayout for the field; a
    // view of another type fails the cast at bind time.
    viewLoginHouse = Utils.findRequiredView(source, R.id.rl_login_house, "field 'mRlLoginHouse' and method 'onClick'");
    target.mRlLoginHouse = Utils.castView(viewLoginHouse, R.id.rl_login_house, "field 'mRlLoginHouse'", FrameLayout.class);
    // The debouncing listener ignores further clicks until the main thread has processed the first
    // one, so a quick double tap runs onClick once.
    viewLoginHouse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlHomeContent'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mSysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'mSysStatusBar'");
    viewScan = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    // The same lookup-then-cast pattern as the house view; scan and search share the one onClick
    // handler.
    target.mIvScan = Utils.castView(viewScan, R.id.iv_scan, "field 'mIvScan'", FrameLayout.class);
    viewScan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(viewSearch, R.id.iv_search, "field 'mIvSearch'", FrameLayout.class);
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.news_banner, "field 'textBannerView'", TextBannerView.class);
    target.activityModule = Utils.findRequiredViewAsType(source, R.id.activityModule, "field 'activityModule'", RecyclerView.class);
    target.shopsClassification = Utils.findRequiredViewAsType(source, R.id.shopsClassification, "field 'shopsClassification'", SlidingTabLayout.class);
    target.shopsViewPage = Utils.findRequiredViewAsType(source, R.id.shopsViewPage, "field 'shopsViewPage'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.banner = null;
    target.banner2 = null;
    target.llTitle = null;
    target.typeRecyclerview = null;
    target.tvLoginHouse = null;
    target.mRlLoginHouse = null;
    target.mLlHomeContent = null;
    target.mSysStatusBar = null;
    target.mIvScan = null;
    target.mIvSearch = null;
    target.textBannerView = null;
    target.activityModule = null;
    target.shopsClassification = null;
    target.shopsViewPage = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;

    // Listeners are removed from the kept views because the fragment's own fields for them are
    // already null by this point.
    viewLoginHouse.setOnClickListener(null);
    viewLoginHouse = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
