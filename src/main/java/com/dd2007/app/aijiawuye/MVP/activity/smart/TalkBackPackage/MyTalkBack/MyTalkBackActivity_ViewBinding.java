/*
 * Binds the activity's two RecyclerView fields to their layout views and clears them again on
 * unbind, on top of whatever the base binding handles.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MyTalkBackActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MyTalkBackActivity target;

    @UiThread
    public MyTalkBackActivity_ViewBinding(MyTalkBackActivity target) {
        // Uses the window's decor view as the root in which the bound ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTalkBackActivity_ViewBinding(MyTalkBackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mZZWRecyclerView = Utils.findRequiredViewAsType(source, R.id.zzw_recyclerView, "field 'mZZWRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyTalkBackActivity target = this.target;
        // A second unbind fails fast, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled before the superclass unbind runs.
        target.mRecyclerView = null;
        target.mZZWRecyclerView = null;

        super.unbind();
    }
}
