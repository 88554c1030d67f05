/*
 * Binds the confirm-order screen's views to fields of IntegralConfirmOrderActivity and sends
 * clicks on the address row and the pay button to its onViewClicked(View) handler. The constructor
 * looks up each view by resource id under the source view and casts it to the field's type. It
 * also keeps the two clickable views so their listeners can be removed later. unbind reverses
 * this: it clears the activity's fields, removes both listeners and then lets the base binding
 * clean up. It may be called only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class IntegralConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private IntegralConfirmOrderActivity target;

  /**
   * Kept only so unbind can still reach the row and remove its listener after the activity's own
   * field has been nulled.
   */
  private View llReceiveAddressView;

  private View btnPayView;

  @UiThread
  public IntegralConfirmOrderActivity_ViewBinding(IntegralConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralConfirmOrderActivity_ViewBinding(final IntegralConfirmOrderActivity target,
      View source) {
    // The base binding sets up its own fields before this class binds the confirm-order views.
    super(target, source);

    this.target = target;

    View view;
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiveNumber, "field 'tvReceiveNumber'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.ivSelectAddress = Utils.findRequiredViewAsType(source, R.id.iv_selectAddress, "field 'ivSelectAddress'", ImageView.class);
    // The address row needs both a field and a click handler, so the raw view is fetched once,
    // then cast for the field and kept for the listener. A missing id throws, and the description
    // string goes into the message.
    view = Utils.findRequiredView(source, R.id.ll_receiveAddress, "field 'llReceiveAddress' and method 'onViewClicked'");
    target.llReceiveAddress = Utils.castView(view, R.id.ll_receiveAddress, "field 'llReceiveAddress'", LinearLayout.class);
    llReceiveAddressView = view;
    // Both listeners pass the clicked view, so onViewClicked has to tell the address row and the
    // pay button apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ordersView = Utils.findRequiredViewAsType(source, R.id.ordersView, "field 'ordersView'", RecyclerView.class);
    target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodityMoney, "field 'tvCommodityMoney'", TextView.class);
    target.tvRecordFreight = Utils.findRequiredViewAsType(source, R.id.tv_recordFreight, "field 'tvRecordFreight'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralConfirmOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiveName = null;
    target.tvReceiveNumber = null;
    target.tvReceiveAddress = null;
    target.ivSelectAddress = null;
    target.llReceiveAddress = null;
    target.ordersView = null;
    target.tvCommodityMoney = null;
    target.tvRecordFreight = null;
    target.tvTotalCount = null;
    target.tvTotalMoney = null;
    target.btnPay = null;

    // The listeners are anonymous classes that reference the activity, so they are removed before
    // the view references are dropped.
    llReceiveAddressView.setOnClickListener(null);
    llReceiveAddressView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    super.unbind();
  }
}
