/*
 * Binds CollectOneselfActivity's views: the recycler view, the select-all text view (also stored
 * as tvAll) and the start button. Both clickable views are routed to onViewClicked through
 * ButterKnife's debouncing listener. The one-argument constructor searches the window's decor
 * view. unbind clears the activity's fields, detaches both listeners and then releases the base
 * bindings.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectOneself;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CollectOneselfActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CollectOneselfActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View view2131298052;
    private View view2131296515;

    @UiThread
    public CollectOneselfActivity_ViewBinding(CollectOneselfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectOneselfActivity_ViewBinding(final CollectOneselfActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up once and used both as the tvAll field and as a click source; castView throws
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view2131298052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_collect, "method 'onViewClicked'");
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectOneselfActivity target = this.target;
        // Fails fast if unbind is called a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.tvAll = null;

        view2131298052.setOnClickListener(null);
        view2131298052 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;

        // The base bindings are released after this class's own fields and listeners.
        super.unbind();
    }
}
