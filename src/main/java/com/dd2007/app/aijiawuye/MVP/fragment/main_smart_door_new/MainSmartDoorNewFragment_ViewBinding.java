/*
 * Binding object used by ButterKnife.bind for the door page. It finds the query-record, my-keys
 * and home-key views and gives each a debouncing click listener that calls onViewClicked with the
 * tapped view. It keeps the views so that unbind can detach those listeners.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_door_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class MainSmartDoorNewFragment_ViewBinding implements Unbinder {
  private MainSmartDoorNewFragment target;

  private View llQueryRecordView;
  private View llMyKeysView;
  private View rlKeysHomeView;

  @UiThread
  public MainSmartDoorNewFragment_ViewBinding(final MainSmartDoorNewFragment target, View source) {
    this.target = target;

    // One local variable is reused for each lookup, while the fields keep each view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_query_record, "method 'onViewClicked'");
    llQueryRecordView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the one just handled, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_keys, "method 'onViewClicked'");
    llMyKeysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_keys_home, "method 'onViewClicked'");
    rlKeysHomeView = view;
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
    MainSmartDoorNewFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    llQueryRecordView.setOnClickListener(null);
    llQueryRecordView = null;
    llMyKeysView.setOnClickListener(null);
    llMyKeysView = null;
    rlKeysHomeView.setOnClickListener(null);
    rlKeysHomeView = null;
  }
}
