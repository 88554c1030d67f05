/*
 * Finds the RecyclerView in the activity's view tree, stores it in mRecyclerView, and clears it on
 * unbind. The one-argument constructor uses the window's decor view as the root. Because unbind
 * nulls target, a second call throws instead of clearing twice.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class WYNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private WYNoticeActivity target;

    @UiThread
    public WYNoticeActivity_ViewBinding(WYNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WYNoticeActivity_ViewBinding(WYNoticeActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout has no view with this ID or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WYNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        super.unbind();
    }
}
