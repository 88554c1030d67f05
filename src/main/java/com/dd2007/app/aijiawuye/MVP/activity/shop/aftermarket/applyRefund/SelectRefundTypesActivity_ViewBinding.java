/*
 * Binds the two refund-type TextViews of SelectRefundTypesActivity to its fields and routes clicks
 * on both to onViewClicked, then undoes this in unbind. The one-argument constructor uses the
 * activity's decor view as the search root. The two-argument one looks each view up by id and
 * keeps it so its listener can be removed later. unbind can succeed only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SelectRefundTypesActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind; null marks the binding as released.
     */
    private SelectRefundTypesActivity target;

    private View view2131298321;
    private View view2131298435;

    @UiThread
    public SelectRefundTypesActivity_ViewBinding(SelectRefundTypesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRefundTypesActivity_ViewBinding(final SelectRefundTypesActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_only_refund, "field 'tvOnlyRefund' and method 'onViewClicked'");
        target.tvOnlyRefund = Utils.castView(view, R.id.tv_only_refund, "field 'tvOnlyRefund'", TextView.class);
        view2131298321 = view;
        // Both listeners pass the clicked view through, so onViewClicked can branch on its id; the
        // debouncing listener ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_returned_refund, "field 'tvReturnedRefund' and method 'onViewClicked'");
        target.tvReturnedRefund = Utils.castView(view, R.id.tv_returned_refund, "field 'tvReturnedRefund'", TextView.class);
        view2131298435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectRefundTypesActivity target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOnlyRefund = null;
        target.tvReturnedRefund = null;

        // Listeners are removed before the references are dropped, so the views stop referring
        // back to the activity.
        view2131298321.setOnClickListener(null);
        view2131298321 = null;
        view2131298435.setOnClickListener(null);
        view2131298435 = null;

        super.unbind();
    }
}
