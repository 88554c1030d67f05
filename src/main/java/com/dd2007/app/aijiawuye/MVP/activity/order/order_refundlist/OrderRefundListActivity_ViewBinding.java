/*
 * Binds OrderRefundListActivity's RecyclerView from a source view and releases it again. The
 * constructor fails if the id is missing or holds another view type. unbind clears the field once
 * and throws if called again.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_refundlist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class OrderRefundListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderRefundListActivity target;

    @UiThread
    public OrderRefundListActivity_ViewBinding(OrderRefundListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderRefundListActivity target = this.target;
        // The first unbind nulls target, so any second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
