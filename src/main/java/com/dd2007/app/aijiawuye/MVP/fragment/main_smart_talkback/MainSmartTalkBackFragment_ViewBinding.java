/*
 * Connects the fragment's three clickable views to its onViewClicked handler and disconnects them
 * again. The constructor looks up ll_call_record, ll_my_talkback and rl_keys_home in the inflated
 * layout and fails if any of them is missing. It gives each one a DebouncingOnClickListener that
 * passes the clicked view on. The views are kept in fields so that unbind can remove the
 * listeners.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_talkback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class MainSmartTalkBackFragment_ViewBinding implements Unbinder {
  private MainSmartTalkBackFragment target;

  private View view7f090290;

  private View view7f090342;

  private View view7f0902a5;

  @UiThread
  public MainSmartTalkBackFragment_ViewBinding(final MainSmartTalkBackFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_call_record, "method 'onViewClicked'");
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_talkback, "method 'onViewClicked'");
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_keys_home, "method 'onViewClicked'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: target also serves as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops them from calling the released fragment.
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
  }
}
