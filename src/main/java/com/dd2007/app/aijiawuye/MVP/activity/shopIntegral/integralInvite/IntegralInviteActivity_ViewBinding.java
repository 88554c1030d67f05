/*
 * Fills the invite activity's view fields by id and sends taps on the invite button to
 * onViewClicked. unbind reverses both steps.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralInvite;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class IntegralInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralInviteActivity target;

  private View viewTvInvite;

  @UiThread
  public IntegralInviteActivity_ViewBinding(IntegralInviteActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralInviteActivity_ViewBinding(final IntegralInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // Fails at bind time if the layout has no tv_invite view, and names the handler method in the
    // message.
    viewTvInvite = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a quick double tap runs onViewClicked once.
    viewTvInvite.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralInviteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.etMobile = null;

    // Removes the listener so the button no longer holds a reference to the activity after
    // unbinding.
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;

    super.unbind();
  }
}
