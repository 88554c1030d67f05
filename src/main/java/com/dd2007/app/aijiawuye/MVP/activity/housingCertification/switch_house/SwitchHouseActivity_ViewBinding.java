/*
 * Binds SwitchHouseActivity's room list field to R.id.houseList, throwing if the layout lacks it,
 * and clears the field again on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.switch_house;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SwitchHouseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SwitchHouseActivity target;

  @UiThread
  public SwitchHouseActivity_ViewBinding(SwitchHouseActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchHouseActivity_ViewBinding(SwitchHouseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.houseList = Utils.findRequiredViewAsType(source, R.id.houseList, "field 'houseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseList = null;

    super.unbind();
  }
}
