/*
 * Connects PayDetailActivity's annotated fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each id under source and keeps the activity so that unbind can null every field before
 * calling the base unbind. Binding must happen before initViews touches any field, and unbind may
 * run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class PayDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the fields. It is nulled on unbind, which is how a second call
   * is detected.
   */
  private PayDetailActivity target;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // Uses the whole window's view tree as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required. A missing id or a view of another class throws, and the quoted
    // field description appears in the error.
    target.tvLeftNoname = Utils.findRequiredViewAsType(source, R.id.tv_left_noname, "field 'tvLeftNoname'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tvLeftMoney'", TextView.class);
    target.tvTradingNo = Utils.findRequiredViewAsType(source, R.id.tv_tradingNo, "field 'tvTradingNo'", TextView.class);
    target.tvMeterNo = Utils.findRequiredViewAsType(source, R.id.tv_meterNo, "field 'tvMeterNo'", TextView.class);
    target.tvPayScence = Utils.findRequiredViewAsType(source, R.id.tv_payScence, "field 'tvPayScence'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_payTypeName, "field 'tvPayTypeName'", TextView.class);
    target.tvPayPeople = Utils.findRequiredViewAsType(source, R.id.tv_payPeople, "field 'tvPayPeople'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTrueMoney = Utils.findRequiredViewAsType(source, R.id.tv_trueMoney, "field 'tvTrueMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftNoname = null;
    target.tvLeftName = null;
    target.tvLeftTime = null;
    target.tvLeftMoney = null;
    target.tvTradingNo = null;
    target.tvMeterNo = null;
    target.tvPayScence = null;
    target.tvPayTypeName = null;
    target.tvPayPeople = null;
    target.tvCreateTime = null;
    target.tvMoney = null;
    target.tvTrueMoney = null;
    target.recyclerView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
