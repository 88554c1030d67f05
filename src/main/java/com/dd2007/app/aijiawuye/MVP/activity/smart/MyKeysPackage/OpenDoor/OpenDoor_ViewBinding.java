/*
 * Binds the layout's fl_home FrameLayout into OpenDoor's flHome field on construction, and on
 * unbind clears that field before releasing the base binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class OpenDoor_ViewBinding extends BaseActivity_ViewBinding {
  private OpenDoor target;

  @UiThread
  public OpenDoor_ViewBinding(OpenDoor target) {
    // Without an explicit source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDoor_ViewBinding(OpenDoor target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when fl_home is missing from the layout, so the field is never
    // left null after binding.
    target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OpenDoor target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHome = null;

    super.unbind();
  }
}
