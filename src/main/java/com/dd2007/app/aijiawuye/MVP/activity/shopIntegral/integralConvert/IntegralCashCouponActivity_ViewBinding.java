/*
 * Binds the coupon-exchange screen's views to IntegralCashCouponActivity fields and wires the
 * exchange button to onViewClicked(). The constructor resolves each view by id under the source
 * view and fails if one is missing or of the wrong type. unbind may be called once. It clears
 * those fields and the button's listener before the base binding unbinds.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConvert;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class IntegralCashCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralCashCouponActivity target;

  /**
   * The exchange button has no field in the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View exchangeView;

  @UiThread
  public IntegralCashCouponActivity_ViewBinding(IntegralCashCouponActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralCashCouponActivity_ViewBinding(final IntegralCashCouponActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img_, "field 'img'", ImageView.class);
    target.integralCount = Utils.findRequiredViewAsType(source, R.id.integral_count, "field 'integralCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvEffectivecontent = Utils.findRequiredViewAsType(source, R.id.tv_effectivecontent, "field 'tvEffectivecontent'", TextView.class);
    // Only a click method is bound to tv_exchange, so the view is never cast to a specific type.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralCashCouponActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.integralCount = null;
    target.tvName = null;
    target.tvRemark = null;
    target.tvEffectivecontent = null;

    exchangeView.setOnClickListener(null);
    exchangeView = null;

    super.unbind();
  }
}
