/*
 * Wires EmployRankActivity's tab layout and pager fields to views found by id, and clears them
 * again on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.dd2007.app.aijiawuye.view.EnhanceTabLayout;

public class EmployRankActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EmployRankActivity target;

    @UiThread
    public EmployRankActivity_ViewBinding(EmployRankActivity target) {
        // Without an explicit root, the activity window's decor view is the search root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployRankActivity_ViewBinding(EmployRankActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch surfaces at bind time.
        target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
        target.viewPagerMeter = Utils.findRequiredViewAsType(source, R.id.view_pager_meter, "field 'viewPagerMeter'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EmployRankActivity target = this.target;
        // A second unbind fails fast because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEnhanceTabLayout = null;
        target.viewPagerMeter = null;

        super.unbind();
    }
}
