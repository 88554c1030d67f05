/*
 * Binds CompileActivity's RecyclerView field and wires the tv_save view, which has no field of its
 * own, to onViewClicked. unbind reverses both and throws if called a second time. The one-argument
 * constructor searches from the activity's decor view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundCompile;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CompileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CompileActivity target;

    private View view2131298441;

    @UiThread
    public CompileActivity_ViewBinding(CompileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompileActivity_ViewBinding(final CompileActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Looks up and casts in one call, throwing if the view is missing or is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        // Kept only so unbind can remove the click listener.
        view2131298441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is not passed on because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CompileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view2131298441.setOnClickListener(null);
        view2131298441 = null;

        super.unbind();
    }
}
