/*
 * Binds ImMapActivity's name label and POI panel from the layout into its fields, and clears them
 * again on unbind. The base binding is set up first and released last.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.imMap;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ImMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImMapActivity target;

  @UiThread
  public ImMapActivity_ViewBinding(ImMapActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImMapActivity_ViewBinding(ImMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llPoiHome = Utils.findRequiredViewAsType(source, R.id.ll_poi_home, "field 'llPoiHome'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImMapActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llPoiHome = null;

    super.unbind();
  }
}
