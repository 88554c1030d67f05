/*
 * Binds AffirmMemberActivity's name field and sends debounced clicks on the confirm button to
 * onClick. unbind clears both and may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.affirm_member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class AffirmMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AffirmMemberActivity target;

  private View view7f0900e4;

  @UiThread
  public AffirmMemberActivity_ViewBinding(AffirmMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmMemberActivity_ViewBinding(final AffirmMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    // The button has no field in the activity. view7f0900e4 is its only reference, kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_affirm, "method 'onClick'");
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AffirmMemberActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;

    super.unbind();
  }
}
