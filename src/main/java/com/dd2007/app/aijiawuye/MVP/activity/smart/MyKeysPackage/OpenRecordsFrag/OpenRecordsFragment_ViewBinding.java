/*
 * Binds the fragment's recyclerView field to the view with id recyclerView on creation, failing if
 * that view is missing, and sets the field back to null on unbind. A second unbind throws, because
 * the target was already cleared.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class OpenRecordsFragment_ViewBinding implements Unbinder {
  private OpenRecordsFragment target;

  @UiThread
  public OpenRecordsFragment_ViewBinding(OpenRecordsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
