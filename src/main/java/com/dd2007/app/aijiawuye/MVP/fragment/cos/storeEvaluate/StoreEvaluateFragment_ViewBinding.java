/*
 * Connects StoreEvaluateFragment's RecyclerView field to the view with that id in the inflated
 * layout, and clears it again on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeEvaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class StoreEvaluateFragment_ViewBinding implements Unbinder {
  private StoreEvaluateFragment target;

  @UiThread
  public StoreEvaluateFragment_ViewBinding(StoreEvaluateFragment target, View source) {
    this.target = target;

    target.fragEavluateRecy = Utils.findRequiredViewAsType(source, R.id.frag_eavluate_recy, "field 'fragEavluateRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluateFragment target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragEavluateRecy = null;
  }
}
