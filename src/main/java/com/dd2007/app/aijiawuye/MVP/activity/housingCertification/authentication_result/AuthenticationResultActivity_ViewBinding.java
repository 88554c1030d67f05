/*
 * Binds the activity's view fields by id, and a required view that is missing or of the wrong type
 * fails at bind time. It also routes clicks on the retry view to onViewClicked. unbind reverses
 * this by nulling every field and removing the click listener, and a second unbind throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_result;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class AuthenticationResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthenticationResultActivity target;

  /**
   * Holds the retry view so unbind can remove its listener.
   */
  private View view2131297709;

  @UiThread
  public AuthenticationResultActivity_ViewBinding(AuthenticationResultActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationResultActivity_ViewBinding(final AuthenticationResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.examining = Utils.findRequiredViewAsType(source, R.id.examining, "field 'examining'", LinearLayout.class);
    target.successTips = Utils.findRequiredViewAsType(source, R.id.successTips, "field 'successTips'", TextView.class);
    target.relationHouse = Utils.findRequiredViewAsType(source, R.id.relationHouse, "field 'relationHouse'", RecyclerView.class);
    target.examineSuccess = Utils.findRequiredViewAsType(source, R.id.examineSuccess, "field 'examineSuccess'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view2131297709 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // opens the retry screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.examineFail = Utils.findRequiredViewAsType(source, R.id.examineFail, "field 'examineFail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationResultActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examining = null;
    target.successTips = null;
    target.relationHouse = null;
    target.examineSuccess = null;
    target.retry = null;
    target.examineFail = null;

    view2131297709.setOnClickListener(null);
    view2131297709 = null;

    // The base bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
