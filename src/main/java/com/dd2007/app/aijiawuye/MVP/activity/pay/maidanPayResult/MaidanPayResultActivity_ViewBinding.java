/*
 * Binds the payment receipt screen's six text views by id when it is constructed, and clears them
 * on unbind. It extends the base activity binding, which it calls first when binding and last when
 * unbinding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.pay.maidanPayResult;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MaidanPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity is held until unbind, which uses its being null to detect a second call.
   */
  private MaidanPayResultActivity target;

  @UiThread
  public MaidanPayResultActivity_ViewBinding(MaidanPayResultActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaidanPayResultActivity_ViewBinding(MaidanPayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookup throws if the id is missing or the view is not a TextView, so a layout
    // without one of these ids fails at binding time.
    target.tvPayShopname = Utils.findRequiredViewAsType(source, R.id.tv_pay_shopname, "field 'tvPayShopname'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayRealmoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_realmoney, "field 'tvPayRealmoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayIndentno = Utils.findRequiredViewAsType(source, R.id.tv_pay_indentno, "field 'tvPayIndentno'", TextView.class);
  }

  @Override
  public void unbind() {
    MaidanPayResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are dropped so the activity no longer points at the destroyed views.
    target.tvPayShopname = null;
    target.tvPayMoney = null;
    target.tvPayRealmoney = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvPayIndentno = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
