/*
 * Binds OrderTypeActivity's tab strip and pager from a source view and clears both on unbind. Each
 * lookup fails if its id is absent or holds a different view type. unbind works only once, and it
 * clears this class's fields before super.unbind runs.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_type;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class OrderTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderTypeActivity target;

    @UiThread
    public OrderTypeActivity_ViewBinding(OrderTypeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_type, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the check above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
