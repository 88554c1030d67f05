/*
 * Connects QueryRecordActivity's fields to views in its layout and routes clicks on both record
 * tabs to onViewClicked. The constructor looks up each required view by id, casts it into the
 * matching field and keeps the clickable views so unbind can detach their listeners. unbind is
 * meant to be called once; it clears every field and listener before handing over to the base
 * binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.QueryRecord;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class QueryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QueryRecordActivity target;

    private View view2131298326;
    private View view2131298091;

    @UiThread
    public QueryRecordActivity_ViewBinding(QueryRecordActivity target) {
        // With no explicit root, views are searched for in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryRecordActivity_ViewBinding(final QueryRecordActivity target, View source) {
        // The base binding runs first, so inherited views are bound before this class's own.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_open_records, "field 'tvOpenRecords' and method 'onViewClicked'");
        target.tvOpenRecords = Utils.castView(view, R.id.tv_open_records, "field 'tvOpenRecords'", TextView.class);
        view2131298326 = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_records, "field 'tvCallRecords' and method 'onViewClicked'");
        target.tvCallRecords = Utils.castView(view, R.id.tv_call_records, "field 'tvCallRecords'", TextView.class);
        view2131298091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QueryRecordActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpenRecords = null;
        target.tvCallRecords = null;
        target.mFrameLayout = null;

        view2131298326.setOnClickListener(null);
        view2131298326 = null;
        view2131298091.setOnClickListener(null);
        view2131298091 = null;

        super.unbind();
    }
}
