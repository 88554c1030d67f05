/*
 * Binds CollectMemberActivity's views. It looks up the recycler view and the two clickable views
 * under the given root and routes their clicks to onViewClicked through ButterKnife's debouncing
 * listener, which drops rapid repeat taps. unbind reverses all of this. The one-argument
 * constructor uses the window's decor view as the root, so the activity's layout must already be
 * set when it runs.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectMember;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CollectMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CollectMemberActivity target;

    /**
     * Click views kept only so unbind can detach their listeners.
     */
    private View view2131296515;
    private View view2131297187;

    @UiThread
    public CollectMemberActivity_ViewBinding(CollectMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectMemberActivity_ViewBinding(final CollectMemberActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view found is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_start_collect, "method 'onViewClicked'");
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addmember, "method 'onViewClicked'");
        view2131297187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectMemberActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

        view2131296515.setOnClickListener(null);
        view2131296515 = null;
        view2131297187.setOnClickListener(null);
        view2131297187 = null;

        // The base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
