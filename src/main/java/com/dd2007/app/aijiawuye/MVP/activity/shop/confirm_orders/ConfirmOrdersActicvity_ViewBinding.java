/*
 * Wires the confirm-order screen's views onto the activity's fields and routes taps on the address
 * row and the pay button to the activity's onViewClicked. The constructor looks up every view
 * under a root view and fails if a required one is missing. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears all of this once; a second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirm_orders;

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

public class ConfirmOrdersActicvity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrdersActicvity target;

  /**
   * Holds the address row so that unbind can remove its click listener.
   */
  private View view7f090408;

  /**
   * Holds the pay button for the same reason as the address row.
   */
  private View view7f0900fc;

  @UiThread
  public ConfirmOrdersActicvity_ViewBinding(ConfirmOrdersActicvity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrdersActicvity_ViewBinding(final ConfirmOrdersActicvity target, View source) {
    // The base binding binds its own views before this class binds the order-screen ones.
    super(target, source);

    this.target = target;

    View view;
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiveNumber, "field 'tvReceiveNumber'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
    // A single lookup serves both the field and the click handler, and its description names both
    // for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.ll_receiveAddress, "field 'llReceiveAddress' and method 'onViewClicked'");
    target.llReceiveAddress = Utils.castView(view, R.id.ll_receiveAddress, "field 'llReceiveAddress'", LinearLayout.class);
    view7f090408 = view;
    // ButterKnife's debouncing listener drops extra taps that come in quick succession, so a
    // double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged to the one handler that both clickable
        // views share.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ordersView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodityMoney, "field 'tvCommodityMoney'", TextView.class);
    target.tvRecordFreight = Utils.findRequiredViewAsType(source, R.id.tv_recordFreight, "field 'tvRecordFreight'", TextView.class);
    target.tvRecordDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_recordDiscountPrice, "field 'tvRecordDiscountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAddress = Utils.findRequiredViewAsType(source, R.id.iv_selectAddress, "field 'ivSelectAddress'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrdersActicvity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiveName = null;
    target.tvReceiveNumber = null;
    target.tvReceiveAddress = null;
    target.llReceiveAddress = null;
    target.mRecyclerView = null;
    target.tvTotalCount = null;
    target.tvTotalMoney = null;
    target.tvCommodityMoney = null;
    target.tvRecordFreight = null;
    target.tvRecordDiscountPrice = null;
    target.btnPay = null;
    target.ivSelectAddress = null;

    // Detaching the listeners stops the views from holding anonymous listeners that reference the
    // released activity.
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;

    // Base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
