/*
 * Binds a GroupBookingDetailsActivity to its layout's views and releases them, using ButterKnife's
 * Utils lookups. The constructor lets BaseActivity_ViewBinding bind first. It then finds each view
 * by resource id and stores it in a field of the activity, failing at once if a required view is
 * missing or of the wrong type. Fourteen of those views also get a debouncing click listener that
 * forwards to the activity's single onViewClicked(View), and each is kept in a field here.
 * unbind() undoes both steps, may run only once, and leaves the activity's view fields null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends the base binding, so the base activity's shared views are bound before this screen's
 * views and released after them.
 */
public class GroupBookingDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields get filled; unbind() sets this to null, and that is how a second
     * unbind() call is detected.
     */
    private GroupBookingDetailsActivity target;

    /**
     * Each of these holds a view that got a click listener, kept only so unbind() can detach it;
     * each is the same object as an activity field, e.g. this first one is discountLayout.
     */
    private View view2131296277;
    private View view2131296297;
    private View view2131296276;
    private View view2131296278;
    private View view2131296301;
    private View view2131296303;
    private View view2131296302;
    private View view2131296295;
    private View view2131296292;
    private View view2131296274;
    private View view2131296275;
    private View view2131296273;
    private View view2131296271;
    private View view2131296298;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * or the required lookups below throw.
     */
    @UiThread
    public GroupBookingDetailsActivity_ViewBinding(GroupBookingDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBookingDetailsActivity_ViewBinding(GroupBookingDetailsActivity target, View source) {
        // The base binding runs first, so base-class fields are set before this screen's fields.
        super(target, source);

        this.target = target;

        // Reused for each view that needs both a field and a listener: the view is found once as a
        // plain View, cast for the field, then stored for unbind().
        View view;
        // Each findRequiredViewAsType looks the id up under source and casts it to the given
        // class; the quoted text only names the field in the exception thrown when the view is
        // absent or of another type.
        target.shopImages = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_shopImages, "field 'shopImages'", ViewPager.class);
        target.imageIndex = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_imageIndex, "field 'imageIndex'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_price, "field 'price'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_originalPrice, "field 'originalPrice'", TextView.class);
        target.activityType = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_activityType, "field 'activityType'", TextView.class);
        target.sealCount = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_sealCount, "field 'sealCount'", TextView.class);
        target.shopIntro = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_shopIntro, "field 'shopIntro'", TextView.class);
        // The description names both the field and onViewClicked, so a missing view also reports
        // that the click handler could not be bound.
        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_discountLayout, "field 'discountLayout' and method 'onViewClicked'");
        target.discountLayout = Utils.castView(view, R.id.GroupBookingDetails_discountLayout, "field 'discountLayout'", LinearLayout.class);
        // Kept so unbind() can remove the listener set on the next line.
        view2131296277 = view;
        // DebouncingOnClickListener drops any click that arrives before its pending re-enable runs
        // on the main thread, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen listeners call this same method, so the activity must tell the
                // views apart by v's id.
                target.onViewClicked(v);
            }
        });

        // Views without a listener are only stored in the activity; nothing for them is kept in
        // this binding.
        target.group_item = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_group_item, "field 'group_item'", LinearLayout.class);
        target.selectSku = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_selectSku, "field 'selectSku'", TextView.class);
        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_specificationsLayout, "field 'specificationsLayout' and method 'onViewClicked'");
        target.specificationsLayout = Utils.castView(view, R.id.GroupBookingDetails_specificationsLayout, "field 'specificationsLayout'", LinearLayout.class);
        view2131296297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Here the field name differs from the id: GroupBookingDetails_address fills addressView,
        // so renaming one side needs the other checked.
        target.addressView = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_address, "field 'addressView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_destinationLayout, "field 'destinationLayout' and method 'onViewClicked'");
        target.destinationLayout = Utils.castView(view, R.id.GroupBookingDetails_destinationLayout, "field 'destinationLayout'", LinearLayout.class);
        view2131296276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_freightLayout, "field 'freightLayout' and method 'onViewClicked'");
        target.freightLayout = Utils.castView(view, R.id.GroupBookingDetails_freightLayout, "field 'freightLayout'", LinearLayout.class);
        view2131296278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_tv_info_title, "field 'tv_info_title'", TextView.class);
        target.shopWeb = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_shopWeb, "field 'shopWeb'", WebView.class);
        target.tv_shop_infono = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_tv_shop_infono, "field 'tv_shop_infono'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_scrollView, "field 'scrollView'", NestedScrollView.class);
        // Image views in the transparent title bar are clickable too and route to onViewClicked
        // just like the layouts.
        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_transparent_back, "field 'transparent_back' and method 'onViewClicked'");
        target.transparent_back = Utils.castView(view, R.id.GroupBookingDetails_transparent_back, "field 'transparent_back'", ImageView.class);
        view2131296301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_transparent_share, "field 'transparent_share' and method 'onViewClicked'");
        target.transparent_share = Utils.castView(view, R.id.GroupBookingDetails_transparent_share, "field 'transparent_share'", ImageView.class);
        view2131296303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_transparent_collection, "field 'transparent_collection' and method 'onViewClicked'");
        target.transparent_collection = Utils.castView(view, R.id.GroupBookingDetails_transparent_collection, "field 'transparent_collection'", ImageView.class);
        view2131296302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.transparentTitleLayout = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_transparentTitleLayout, "field 'transparentTitleLayout'", FrameLayout.class);
        target.tv_shop_hint = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_tv_shop_hint, "field 'tv_shop_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_shopLayout, "field 'shopLayout' and method 'onViewClicked'");
        target.shopLayout = Utils.castView(view, R.id.GroupBookingDetails_shopLayout, "field 'shopLayout'", LinearLayout.class);
        view2131296295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_serviceLayout, "field 'serviceLayout' and method 'onViewClicked'");
        target.serviceLayout = Utils.castView(view, R.id.GroupBookingDetails_serviceLayout, "field 'serviceLayout'", LinearLayout.class);
        view2131296292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_cartLayout, "field 'cartLayout' and method 'onViewClicked'");
        target.cartLayout = Utils.castView(view, R.id.GroupBookingDetails_cartLayout, "field 'cartLayout'", LinearLayout.class);
        view2131296274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The cast class must match the layout's widget: checkAll and attend are TextViews,
        // aloneBuy and startAlone are LinearLayouts; a mismatch makes castView throw.
        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_checkAll, "field 'checkAll' and method 'onViewClicked'");
        target.checkAll = Utils.castView(view, R.id.GroupBookingDetails_checkAll, "field 'checkAll'", TextView.class);
        view2131296275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_attend, "field 'attend' and method 'onViewClicked'");
        target.attend = Utils.castView(view, R.id.GroupBookingDetails_attend, "field 'attend'", TextView.class);
        view2131296273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_aloneBuy, "field 'aloneBuy' and method 'onViewClicked'");
        target.aloneBuy = Utils.castView(view, R.id.GroupBookingDetails_aloneBuy, "field 'aloneBuy'", LinearLayout.class);
        view2131296271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.GroupBookingDetails_startAlone, "field 'startAlone' and method 'onViewClicked'");
        target.startAlone = Utils.castView(view, R.id.GroupBookingDetails_startAlone, "field 'startAlone'", LinearLayout.class);
        view2131296298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The price, discount and user views below are display-only and get no listener.
        target.aloneBuyPrice = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_aloneBuy_Price, "field 'aloneBuyPrice'", TextView.class);
        target.startAlonePrice = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_startAlone_Price, "field 'startAlonePrice'", TextView.class);
        target.Discount = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_group_Discount, "field 'Discount'", TextView.class);
        target.Discount2 = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_group_Discount2, "field 'Discount2'", TextView.class);
        // The layout must use a CircleImageView from the circleimageview library here, or the cast
        // fails.
        target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_iv_user_icon, "field 'iv_user_icon'", CircleImageView.class);
        target.iv_user_Name = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_iv_user_name, "field 'iv_user_Name'", TextView.class);
        target.iv_user_Count = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_iv_user_count, "field 'iv_user_Count'", TextView.class);
        target.iv_user_Timewait = Utils.findRequiredViewAsType(source, R.id.GroupBookingDetails_iv_user_Timewait, "field 'iv_user_Timewait'", TextView.class);
    }

    /**
     * Releases in layers: this screen's fields and listeners first, then the base class's through
     * super.unbind() at the end.
     */
    @Override
    public void unbind() {
        GroupBookingDetailsActivity target = this.target;
        // A second call finds target null and throws, so nothing is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the guard above holds even if a later step throws.
        this.target = null;

        // Nulls the activity's view references; code in the activity that touches these fields
        // after unbind() will get null.
        target.shopImages = null;
        target.imageIndex = null;
        target.price = null;
        target.originalPrice = null;
        target.activityType = null;
        target.sealCount = null;
        target.shopIntro = null;
        target.discountLayout = null;
        target.group_item = null;
        target.selectSku = null;
        target.specificationsLayout = null;
        target.addressView = null;
        target.destinationLayout = null;
        target.freightLayout = null;
        target.tv_info_title = null;
        target.shopWeb = null;
        target.tv_shop_infono = null;
        target.scrollView = null;
        target.transparent_back = null;
        target.transparent_share = null;
        target.transparent_collection = null;
        target.transparentTitleLayout = null;
        target.tv_shop_hint = null;
        target.shopLayout = null;
        target.serviceLayout = null;
        target.cartLayout = null;
        target.checkAll = null;
        target.attend = null;
        target.aloneBuy = null;
        target.startAlone = null;
        target.aloneBuyPrice = null;
        target.startAlonePrice = null;
        target.Discount = null;
        target.Discount2 = null;
        target.iv_user_icon = null;
        target.iv_user_Name = null;
        target.iv_user_Count = null;
        target.iv_user_Timewait = null;

        // Each listener holds the activity it was built with; removing it stops a stored view from
        // keeping the activity reachable through its listener.
        view2131296277.setOnClickListener(null);
        // The binding drops its own reference as well, once the listener is gone.
        view2131296277 = null;
        view2131296297.setOnClickListener(null);
        view2131296297 = null;
        view2131296276.setOnClickListener(null);
        view2131296276 = null;
        view2131296278.setOnClickListener(null);
        view2131296278 = null;
        view2131296301.setOnClickListener(null);
        view2131296301 = null;
        view2131296303.setOnClickListener(null);
        view2131296303 = null;
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296295.setOnClickListener(null);
        view2131296295 = null;
        view2131296292.setOnClickListener(null);
        view2131296292 = null;
        view2131296274.setOnClickListener(null);
        view2131296274 = null;
        view2131296275.setOnClickListener(null);
        view2131296275 = null;
        view2131296273.setOnClickListener(null);
        view2131296273 = null;
        view2131296271.setOnClickListener(null);
        view2131296271 = null;
        view2131296298.setOnClickListener(null);
        view2131296298 = null;

        // Runs last, mirroring the constructor, where the base binding ran first.
        super.unbind();
    }
}
