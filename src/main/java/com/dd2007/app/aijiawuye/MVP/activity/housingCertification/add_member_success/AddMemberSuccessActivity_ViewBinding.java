/*
 * Binds AddMemberSuccessActivity's views with ButterKnife. It finds the two share layouts and the
 * tips text under the given root and stores them in the activity's fields. Clicks on both layouts
 * go to onViewClicked through debouncing listeners. unbind reverses this, clearing the fields and
 * listeners, and it may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member_success;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class AddMemberSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMemberSuccessActivity target;

  private View view7f090633;

  private View view7f090632;

  @UiThread
  public AddMemberSuccessActivity_ViewBinding(AddMemberSuccessActivity target) {
    // With no root given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberSuccessActivity_ViewBinding(final AddMemberSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
    target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", LinearLayout.class);
    // The view is kept so that unbind can remove its click listener later.
    view7f090633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
    target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", LinearLayout.class);
    view7f090632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMemberSuccessActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWechat = null;
    target.shareQq = null;
    target.tipsView = null;

    view7f090633.setOnClickListener(null);
    view7f090633 = null;
    view7f090632.setOnClickListener(null);
    view7f090632 = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
