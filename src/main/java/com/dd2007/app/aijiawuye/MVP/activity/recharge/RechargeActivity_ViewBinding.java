/*
 * Binds the recharge screen's views by id and wires its three clickable views to the activity's
 * single onViewClicked handler. References to the clickable views are kept so that unbind can
 * detach their listeners. The base binding runs first on bind and last on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recharge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewBtnRecharge;

  private View viewLlWxpay;

  private View viewLlAlipay;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // When no source is given, lookups run under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvMoneyItem = Utils.findRequiredViewAsType(source, R.id.rv_money_item, "field 'rvMoneyItem'", RecyclerView.class);
    target.edtInputMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_money, "field 'edtInputMoney'", EditText.class);
    target.mLlCustomRecharge = Utils.findRequiredViewAsType(source, R.id.ll_customRecharge, "field 'mLlCustomRecharge'", LinearLayout.class);
    View view;
    // The view is looked up untyped first because it serves both as the field and as the click
    // target. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    viewBtnRecharge = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding. This matters on
    // the recharge button, which starts the payment screen each time it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mRbtnWx = Utils.findRequiredViewAsType(source, R.id.rbtn_wx, "field 'mRbtnWx'", RadioButton.class);
    // The WeChat row, not its radio button, receives the click; the handler then sets both radio
    // buttons.
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'mLlWxpay' and method 'onViewClicked'");
    target.mLlWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'mLlWxpay'", LinearLayout.class);
    viewLlWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbtnAlipay = Utils.findRequiredViewAsType(source, R.id.rbtn_alipay, "field 'mRbtnAlipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneyItem = null;
    target.edtInputMoney = null;
    target.mLlCustomRecharge = null;
    target.mBtnRecharge = null;
    target.mRbtnWx = null;
    target.mLlWxpay = null;
    target.mRbtnAlipay = null;
    target.mLlAlipay = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity as target.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewLlWxpay.setOnClickListener(null);
    viewLlWxpay = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;

    // The base binding is released after this class's own references.
    super.unbind();
  }
}
