/*
 * Binds the fragment's recyclerView field to the SwipeMenuRecyclerView with id recycler_view on
 * creation, failing if that view is missing, and sets the field back to null on unbind. A second
 * unbind throws, because the target was already cleared.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class ShareRecordsFragment_ViewBinding implements Unbinder {
  private ShareRecordsFragment target;

  @UiThread
  public ShareRecordsFragment_ViewBinding(ShareRecordsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
