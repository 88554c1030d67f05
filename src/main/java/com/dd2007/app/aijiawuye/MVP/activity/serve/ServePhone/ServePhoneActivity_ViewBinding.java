/*
 * Assigns the header image and scroll container fields of the activity from views found by id in
 * the given source view, and nulls them on unbind. Both views are required, and unbinding a second
 * time throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.serve.ServePhone;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ServePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServePhoneActivity activity;

  @UiThread
  public ServePhoneActivity_ViewBinding(ServePhoneActivity activity, View source) {
    super(activity, source);
    this.activity = activity;
    activity.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    activity.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ServePhoneActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mImg = null;
    activity.mContainer = null;
    super.unbind();
  }
}
