/*
 * Binds the activity's recyclerView field to the view with that id inside a given root, which
 * defaults to the window's decor view, and clears the field again on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_detailed;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class BalanceRecordListCommonActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BalanceRecordListCommonActivity target;
    @UiThread
    public BalanceRecordListCommonActivity_ViewBinding(BalanceRecordListCommonActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceRecordListCommonActivity_ViewBinding(BalanceRecordListCommonActivity target, View source) {
        super(target, source);
        this.target=target;
        // If the layout has no such view, this throws, and the error message names the field.
        target.recyclerView= Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BalanceRecordListCommonActivity target=this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView=null;
        super.unbind();
    }
}
