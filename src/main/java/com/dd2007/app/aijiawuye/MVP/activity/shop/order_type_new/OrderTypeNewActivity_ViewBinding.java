/*
 * Binds the tab layout and view pager of OrderTypeNewActivity by view id and releases them again.
 * The one-argument constructor uses the window's decor view as the lookup root. unbind nulls both
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class OrderTypeNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderTypeNewActivity target;

    @UiThread
    public OrderTypeNewActivity_ViewBinding(OrderTypeNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTypeNewActivity_ViewBinding(OrderTypeNewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'tabLayout'", TabLayout.class);
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_type, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderTypeNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
