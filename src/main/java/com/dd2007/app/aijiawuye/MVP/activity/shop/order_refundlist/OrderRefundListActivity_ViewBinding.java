/*
 * Connects OrderRefundListActivity's mRecyclerView and srlSmartRefreshLayout fields to the views
 * with ids recyclerView and srl_SmartRefreshLayout, and clears them on unbind. The one-argument
 * constructor searches the activity's decor view. Each lookup throws if its view is missing or of
 * another type, so the layout must contain both views. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_refundlist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRefundListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderRefundListActivity target;

  @UiThread
  public OrderRefundListActivity_ViewBinding(OrderRefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundListActivity_ViewBinding(OrderRefundListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_SmartRefreshLayout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.srlSmartRefreshLayout = null;

    super.unbind();
  }
}
