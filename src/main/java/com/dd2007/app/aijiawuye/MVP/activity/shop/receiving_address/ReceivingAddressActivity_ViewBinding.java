/*
 * Connects ReceivingAddressActivity to its layout: it finds the recycler view by id and routes
 * clicks on the add-address button to onViewClicked. The button reference is held in view7f090159
 * so that unbind can detach its listener. unbind clears the target's field and the listener, and a
 * second call throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ReceivingAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceivingAddressActivity target;

    private View view7f090159;

    @UiThread
    public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.addNewAddress, "method 'onViewClicked'");
        view7f090159 = view;
        // DebouncingOnClickListener guards against rapid repeated taps firing onViewClicked more
        // than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReceivingAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listener drops its hold on the activity through target.
        view7f090159.setOnClickListener(null);
        view7f090159 = null;

        super.unbind();
    }
}
