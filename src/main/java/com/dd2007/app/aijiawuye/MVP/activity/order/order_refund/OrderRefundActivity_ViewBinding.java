/*
 * Attaches OrderRefundActivity's input fields, refund label and photo grid to views in its layout,
 * and sends taps on the commit button through a debounced listener to the activity's onClick.
 * unbind nulls those fields, detaches the listener and then lets the base binding clean up;
 * calling it a second time throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.dd2007.app.aijiawuye.view.MyRecyclerView;

public class OrderRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderRefundActivity target;

  /**
   * Kept so that unbind can still remove the listener after target.tv_commit has been nulled.
   */
  private View viewTvCommit;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target, View source) {
    super(target, source);
    this.target = target;

    target.edtv_cause = Utils.findRequiredViewAsType(source, R.id.edtv_refund_cause, "field 'edtv_cause'", EditText.class);
    target.edtv_shifuMoney = Utils.findRequiredViewAsType(source, R.id.edtv_refund_shifuMoney, "field 'edtv_shifuMoney'", EditText.class);
    target.edtv_refundMoney = Utils.findRequiredViewAsType(source, R.id.edtv_refund_money, "field 'edtv_refundMoney'", EditText.class);
    target.tv_refundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refundMoney'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo, "field 'mMyRecyclerView'", MyRecyclerView.class);
    View view;
    // Throws if tv_commit is missing; the description names both the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
    // The debounced listener drops rapid repeat taps, which keeps one press from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundActivity target = this.target;
    // Catches a second unbind; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtv_cause = null;
    target.edtv_shifuMoney = null;
    target.edtv_refundMoney = null;
    target.tv_refundMoney = null;
    target.mMyRecyclerView = null;
    target.tv_commit = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    // The base bindings are released only after this class's own fields and listener.
    super.unbind();
  }
}
