/*
 * Connects StoreInfoActivity to its layout. Each annotated field is looked up by id under the
 * source view, type-checked and assigned, and the five clickable views get listeners that forward
 * to onViewClicked. Those five views are kept here so unbind can detach their listeners. unbind
 * may run only once: it clears the activity's fields and this object's own references, then lets
 * the base class release its bindings.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private StoreInfoActivity target;

    private View viewShoppingCart;
    private View viewIm;
    private View viewServiceMobile;
    private View viewLeftBack;
    private View viewSearch;

    @UiThread
    public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing from the layout or the view has the wrong
        // type, so a renamed id fails at bind time rather than later.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.iv_shopName, "field 'tvShopName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        View view;
        // shoppingCart is both a field and a click target, so one lookup serves both, and castView
        // checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.shoppingCart, "field 'llShoppingCart' and method 'onViewClicked'");
        target.llShoppingCart = Utils.castView(view, R.id.shoppingCart, "field 'llShoppingCart'", LinearLayout.class);
        viewShoppingCart = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so onViewClicked is not re-entered by quick double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four views are click targets only and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_IM, "method 'onViewClicked'");
        viewIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_serviceMobile, "method 'onViewClicked'");
        viewServiceMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'onViewClicked'");
        viewLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a repeated unbind throws instead of touching
        // references that are already null.
        this.target = null;

        target.tabLayout = null;
        target.viewPage = null;
        target.ivUserIcon = null;
        target.tvShopName = null;
        target.tvDistance = null;
        target.llShoppingCart = null;

        // Each anonymous listener holds the activity, so detaching them stops the views from
        // keeping it reachable.
        viewShoppingCart.setOnClickListener(null);
        viewShoppingCart = null;
        viewIm.setOnClickListener(null);
        viewIm = null;
        viewServiceMobile.setOnClickListener(null);
        viewServiceMobile = null;
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
