/*
 * Binds the history activity's RecyclerView and SmartRefreshLayout fields to their views by id,
 * and clears them on unbind, on top of the base activity's own bindings.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_history;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RechargeHistoryActivity target;

    @UiThread
    public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws instead of leaving the
        // field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RechargeHistoryActivity target = this.target;
        // A second unbind throws, since target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSmartRefresh = null;

        // Parent bindings are cleared after this class's own fields.
        super.unbind();
    }
}
