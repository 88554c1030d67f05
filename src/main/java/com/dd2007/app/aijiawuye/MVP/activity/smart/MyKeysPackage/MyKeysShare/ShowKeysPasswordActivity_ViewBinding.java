/*
 * Binds ShowKeysPasswordActivity's two text views by id when constructed and clears them on
 * unbind. The base binding binds its views first and releases them last.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ShowKeysPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowKeysPasswordActivity target;

  @UiThread
  public ShowKeysPasswordActivity_ViewBinding(ShowKeysPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowKeysPasswordActivity_ViewBinding(ShowKeysPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    target.tvSharePassword = Utils.findRequiredViewAsType(source, R.id.tv_share_password, "field 'tvSharePassword'", TextView.class);
    target.tvTimeScope = Utils.findRequiredViewAsType(source, R.id.tv_time_scope, "field 'tvTimeScope'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowKeysPasswordActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSharePassword = null;
    target.tvTimeScope = null;

    super.unbind();
  }
}
