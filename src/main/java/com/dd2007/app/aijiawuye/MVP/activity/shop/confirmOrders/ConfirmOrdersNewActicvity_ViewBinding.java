/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id under the source view, stores it in the matching field of the target and
 * attaches click listeners for the address row and pay button. unbind undoes all of this.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders;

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

public class ConfirmOrdersNewActicvity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrdersNewActicvity target;

  private View llReceiveAddressView;

  private View btnPayView;

  @UiThread
  public ConfirmOrdersNewActicvity_ViewBinding(ConfirmOrdersNewActicvity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrdersNewActicvity_ViewBinding(final ConfirmOrdersNewActicvity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has a different type.
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiveNumber, "field 'tvReceiveNumber'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
    // The address row is looked up once as a plain View, cast for the field, and kept so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_receiveAddress, "field 'llReceiveAddress' and method 'onViewClicked'");
    target.llReceiveAddress = Utils.castView(view, R.id.ll_receiveAddress, "field 'llReceiveAddress'", LinearLayout.class);
    llReceiveAddressView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ordersView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodityMoney, "field 'tvCommodityMoney'", TextView.class);
    target.tvRecordFreight = Utils.findRequiredViewAsType(source, R.id.tv_recordFreight, "field 'tvRecordFreight'", TextView.class);
    target.tvRecordDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_recordDiscountPrice, "field 'tvRecordDiscountPrice'", TextView.class);
    // The pay button shares onViewClicked with the address row; that method tells the two apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAddress = Utils.findRequiredViewAsType(source, R.id.iv_selectAddress, "field 'ivSelectAddress'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrdersNewActicvity target = this.target;
    // A second unbind throws, because target was already cleared to null.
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
    target.tvHint = null;

    // Listeners are removed so the views stop referencing the activity through the click
    // callbacks.
    llReceiveAddressView.setOnClickListener(null);
    llReceiveAddressView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    super.unbind();
  }
}
