/*
 * Binds the points-goods detail screen's views from a root view onto the activity's fields, and
 * sends clicks on four of them to the activity's onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. The two-argument constructor lets the base binding run
 * first, then looks up each view by id. Each lookup throws if the view is missing or has the wrong
 * type. The four clickable views are kept in fields only so that unbind can detach their
 * listeners. unbind clears everything the constructor set and then hands over to the base class;
 * it works once, and a second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralGoodsDetails;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class IntegralGoodsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; unbind sets this to null, and that is how it detects a repeated
     * call.
     */
    private IntegralGoodsDetailsActivity target;
    /**
     * The clickable views whose listeners are set in the constructor, kept so unbind can remove
     * those listeners.
     */
    private View view2131297899;
    private View view2131296677;
    private View view2131297493;
    private View view2131298123;

    @UiThread
    public IntegralGoodsDetailsActivity_ViewBinding(IntegralGoodsDetailsActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralGoodsDetailsActivity_ViewBinding(final IntegralGoodsDetailsActivity target, View source) {
        // The base binding runs first, so fields bound by the base class are set before this
        // class's own.
        super(target, source);
        this.target = target;
        target.shopImages = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.shopImages, "field 'shopImages'", ViewPager.class);
        target.imageIndex = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.imageIndex, "field 'imageIndex'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.price, "field 'price'", TextView.class);
        target.shopIntro = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.shopIntro, "field 'shopIntro'", TextView.class);
        target.selectSku = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.selectSku, "field 'selectSku'", TextView.class);
        // findRequiredView is followed by castView because the same view is needed both as a typed
        // field and as a click source; the description string names both, so an error points to
        // the field and to the method.
        View view = Utils.findRequiredView(source, com.dd2007.app.aijiawuye.R.id.specificationsLayout, "field 'specificationsLayout' and method 'onViewClicked'");
        target.specificationsLayout = Utils.castView(view, com.dd2007.app.aijiawuye.R.id.specificationsLayout, "field 'specificationsLayout'", LinearLayout.class);
        this.view2131297899 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four handlers call the same method, so the activity has to tell the views
                // apart through v.
                target.onViewClicked(v);
            }
        });
        target.address = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.address, "field 'address'", TextView.class);
        View view2 = Utils.findRequiredView(source, com.dd2007.app.aijiawuye.R.id.destinationLayout, "field 'destinationLayout' and method 'onViewClicked'");
        target.destinationLayout = Utils.castView(view2, com.dd2007.app.aijiawuye.R.id.destinationLayout, "field 'destinationLayout'", LinearLayout.class);
        this.view2131296677 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.freightLayout = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.freightLayout, "field 'freightLayout'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, com.dd2007.app.aijiawuye.R.id.parameterLayout, "field 'parameterLayout' and method 'onViewClicked'");
        target.parameterLayout = Utils.castView(view3, com.dd2007.app.aijiawuye.R.id.parameterLayout, "field 'parameterLayout'", LinearLayout.class);
        this.view2131297493 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCanshuHome = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.ll_canshu_home, "field 'llCanshuHome'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, com.dd2007.app.aijiawuye.R.id.tv_convert, "field 'tvConvert' and method 'onViewClicked'");
        target.tvConvert = Utils.castView(view4, com.dd2007.app.aijiawuye.R.id.tv_convert, "field 'tvConvert'", TextView.class);
        this.view2131298123 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shopWeb = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.shopWeb, "field 'shopWeb'", WebView.class);
        target.tvShopInfono = Utils.findRequiredViewAsType(source, com.dd2007.app.aijiawuye.R.id.tv_shop_infono, "field 'tvShopInfono'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying the field to a local lets this.target be set to null at once while the copy is
        // still used to clear the activity's fields.
        IntegralGoodsDetailsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.shopImages = null;
            target.imageIndex = null;
            target.price = null;
            target.shopIntro = null;
            target.selectSku = null;
            target.specificationsLayout = null;
            target.address = null;
            target.destinationLayout = null;
            target.freightLayout = null;
            target.parameterLayout = null;
            target.llCanshuHome = null;
            target.tvConvert = null;
            target.shopWeb = null;
            target.tvShopInfono = null;
            // Removing the listeners means these views no longer hold the anonymous listeners,
            // which keep a reference to the activity.
            this.view2131297899.setOnClickListener(null);
            this.view2131297899 = null;
            this.view2131296677.setOnClickListener(null);
            this.view2131296677 = null;
            this.view2131297493.setOnClickListener(null);
            this.view2131297493 = null;
            this.view2131298123.setOnClickListener(null);
            this.view2131298123 = null;
            // The base class is unbound last, after this class has cleared its own fields.
            super.unbind();
            return;
        }
        // Reached only when target was already null, which means unbind was called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
