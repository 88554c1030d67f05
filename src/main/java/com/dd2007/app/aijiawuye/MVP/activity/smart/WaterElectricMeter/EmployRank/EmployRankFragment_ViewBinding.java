/*
 * Binds EmployRankFragment's list, its three totals views and their container by id, and clears
 * those fields on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class EmployRankFragment_ViewBinding implements Unbinder {
    private EmployRankFragment target;

    @UiThread
    public EmployRankFragment_ViewBinding(EmployRankFragment target, View source) {
        this.target = target;

        // Each view is looked up under the source view and cast to the field's type. A missing id
        // or a wrong type throws immediately, with the field name in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvAllemployLeft = Utils.findRequiredViewAsType(source, R.id.tv_allemploy_left, "field 'tvAllemployLeft'", TextView.class);
        target.tvAllemploySumDosage = Utils.findRequiredViewAsType(source, R.id.tv_allemploy_sumDosage, "field 'tvAllemploySumDosage'", TextView.class);
        target.tvAllemploySumAmount = Utils.findRequiredViewAsType(source, R.id.tv_allemploy_sumAmount, "field 'tvAllemploySumAmount'", TextView.class);
        target.tvAllemployHome = Utils.findRequiredViewAsType(source, R.id.tv_allemploy_home, "field 'tvAllemployHome'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EmployRankFragment target = this.target;
        // Unbinding twice throws, since target is cleared on the first call; the fragment calls
        // this once, from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy so it
        // can be collected.
        target.recyclerView = null;
        target.tvAllemployLeft = null;
        target.tvAllemploySumDosage = null;
        target.tvAllemploySumAmount = null;
        target.tvAllemployHome = null;
    }
}
