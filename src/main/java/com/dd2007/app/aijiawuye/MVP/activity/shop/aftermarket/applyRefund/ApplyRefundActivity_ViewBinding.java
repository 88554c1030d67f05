/*
 * Binds ApplyRefundActivity's five annotated views and its commit click handler to a view tree,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * root. Required-view lookups throw, naming the field or method, when a view is missing or has the
 * wrong type. Unbind clears the activity's fields and the click listener, then lets the base
 * binding clear its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyRefundActivity target;

  /**
   * Holds the commit view so that unbind can detach its listener.
   */
  private View view7f090745;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    // The base binding runs first and handles BaseActivity's own views.
    super(target, source);

    this.target = target;

    View view;
    target.rvGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_recyclerView, "field 'rvGoodsRecyclerView'", RecyclerView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerView, "field 'imgRecyclerView'", RecyclerView.class);
    target.tvRefundCause = Utils.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'tvRefundCause'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.etRefundExplain = Utils.findRequiredViewAsType(source, R.id.et_refund_explain, "field 'etRefundExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f090745 = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsRecyclerView = null;
    target.imgRecyclerView = null;
    target.tvRefundCause = null;
    target.tvRefundMoney = null;
    target.etRefundExplain = null;

    view7f090745.setOnClickListener(null);
    view7f090745 = null;

    super.unbind();
  }
}
