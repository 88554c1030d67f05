/*
 * Connects AuthorizationActivity's annotated fields and confirm-click handler to the views in its
 * layout, and undoes that link on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.authorization;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class AuthorizationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthorizationActivity target;

  private View btnAffirmView;

  @UiThread
  public AuthorizationActivity_ViewBinding(AuthorizationActivity target) {
    // With no explicit root, the whole window's decor view is searched, so it must already hold
    // the inflated layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationActivity_ViewBinding(final AuthorizationActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view, or one of another type, throws at once with the field named in the message
    // instead of leaving a null for later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivVisitorFace = Utils.findRequiredViewAsType(source, R.id.iv_visitorFace, "field 'ivVisitorFace'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_affirm, "method 'onViewClicked'");
    btnAffirmView = view;
    // The debouncing listener ignores clicks until the main thread's next pass after a handled
    // click, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivVisitorFace = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the button no
    // longer keeps it reachable.
    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;

    super.unbind();
  }
}
