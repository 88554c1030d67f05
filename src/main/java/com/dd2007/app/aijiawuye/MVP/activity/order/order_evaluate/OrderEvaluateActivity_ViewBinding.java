/*
 * Binds OrderEvaluateActivity's list, shop name label and rating bar by ID and routes debounced
 * clicks on the submit button to the activity's onClick. unbind nulls those fields, detaches the
 * click listener and can run only once. The activity reads the bound views in initView and
 * initListener, so they must be bound before those run.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_evaluate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class OrderEvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderEvaluateActivity target;

    private View submitView;

    @UiThread
    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws with the named field if its ID is missing or the view has the wrong
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ratShop = Utils.findRequiredViewAsType(source, R.id.rat_shop, "field 'ratShop'", RatingBar.class);
        // The text "method 'onClick'" appears only in the error raised when btn_submit is missing.
        submitView= Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, which
        // keeps a double tap from submitting the evaluation twice.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
        OrderEvaluateActivity target = this.target;
        // Calling unbind again after the first call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.tvShopName = null;
        target.ratShop = null;

        // Removing the listener drops the button's reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }

}
