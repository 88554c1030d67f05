/*
 * Connects MainSmartParkFragment to its layout. The constructor looks up both banners and the
 * three entry views by id, stores them in the fragment's fields, and sends clicks on all three
 * entries to the fragment's single onClick. unbind clears those fields and listeners and can
 * succeed only once; a second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_park;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class MainSmartParkFragment_ViewBinding implements Unbinder {
  private MainSmartParkFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public MainSmartParkFragment_ViewBinding(MainSmartParkFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws an exception whose message names the field
    // being bound.
    target.tvBanner1 = Utils.findRequiredViewAsType(source, R.id.tv_banner1, "field 'tvBanner1'", TextBannerView.class);
    target.tvBanner2 = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tvBanner2'", TextBannerView.class);
    view = Utils.findRequiredView(source, R.id.ll_container_rechargeOnline, "field 'll_onlineRecharge' and method 'onClick'");
    target.ll_onlineRecharge = Utils.castView(view, R.id.ll_container_rechargeOnline, "field 'll_onlineRecharge'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // handled the first one, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_park_temporary, "field 'll_parkTemporary' and method 'onClick'");
    target.ll_parkTemporary = Utils.castView(view, R.id.ll_park_temporary, "field 'll_parkTemporary'", FrameLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parkRecord, "field 'll_parkRecord' and method 'onClick'");
    target.ll_parkRecord = Utils.castView(view, R.id.ll_parkRecord, "field 'll_parkRecord'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSmartParkFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanner1 = null;
    target.tvBanner2 = null;
    target.ll_onlineRecharge = null;
    target.ll_parkTemporary = null;
    target.ll_parkRecord = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
