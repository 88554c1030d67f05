/*
 * Binds the views of a SecondaryClassificationActivity layout to that activity's fields and sends
 * taps on nine of those views to the activity's single onViewClicked method. unbind undoes all of
 * it. The constructor finds each view by resource id and casts it when the field has a concrete
 * widget type. It also keeps every clickable view in a field of its own, so unbind can detach that
 * view's listener later. The BaseActivity_ViewBinding superclass is called first during binding
 * and last during unbinding, and unbind may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SecondaryClassificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind, which sets it to null; a null here means the bindings have already been
     * cleared.
     */
    private SecondaryClassificationActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener; the
     * shoppingCart view is reachable only through view2131297865, since the activity has no field
     * for it.
     */
    private View view2131297010;
    private View view2131297940;
    private View view2131297894;
    private View view2131297892;
    private View view2131297891;
    private View view2131297895;
    private View view2131298529;
    private View view2131298102;
    private View view2131297865;

    @UiThread
    public SecondaryClassificationActivity_ViewBinding(SecondaryClassificationActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondaryClassificationActivity_ViewBinding(final SecondaryClassificationActivity target, View source) {
        super(target,source);
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, and the quoted text names
        // the field or method in that error.
        target.SecondarySysStatusBar = Utils.findRequiredView(source, R.id.SecondarySysStatusBar, "field 'SecondarySysStatusBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView fails the binding if the view under iv_back is not a Button.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", Button.class);
        view2131297010 = view;
        // ButterKnife's debouncing listener ignores further clicks on any bound view until the
        // current one has been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler forwards the tapped view to the same onViewClicked, which must use
                // that view (for example, its id) to decide what to do.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switchType, "field 'switchType' and method 'onViewClicked'");
        target.switchType = Utils.castView(view, R.id.switchType, "field 'switchType'", ImageView.class);
        view2131297940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sortSales, "field 'sortSales' and method 'onViewClicked'");
        target.sortSales = Utils.castView(view, R.id.sortSales, "field 'sortSales'", TextView.class);
        view2131297894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sortPrice, "field 'sortPrice' and method 'onViewClicked'");
        target.sortPrice = Utils.castView(view, R.id.sortPrice, "field 'sortPrice'", TextView.class);
        view2131297892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sortNew, "field 'sortNew' and method 'onViewClicked'");
        target.sortNew = Utils.castView(view, R.id.sortNew, "field 'sortNew'", TextView.class);
        view2131297891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sortScore, "field 'sortScore' and method 'onViewClicked'");
        target.sortScore = Utils.castView(view, R.id.sortScore, "field 'sortScore'", TextView.class);
        view2131297895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
        target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
        view2131298529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views only get field lookups and have no click handling.
        target.shopsRecycleView = Utils.findRequiredViewAsType(source, R.id.shopsRecycleView, "field 'shopsRecycleView'", RecyclerView.class);
        // The field name and the resource id differ here (sortPriceImage against sortPriceLogo),
        // so a search by one name will not find the other.
        target.sortPriceImage = Utils.findRequiredViewAsType(source, R.id.sortPriceLogo, "field 'sortPriceImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_categoryName, "field 'tvCategoryName' and method 'onViewClicked'");
        target.tvCategoryName = Utils.castView(view, R.id.tv_categoryName, "field 'tvCategoryName'", TextView.class);
        view2131298102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEmptyShop = Utils.findRequiredViewAsType(source, R.id.ll_empty_shop, "field 'llEmptyShop'", LinearLayout.class);
        // Only the click is bound for shoppingCart, and no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.shoppingCart, "method 'onViewClicked'");
        view2131297865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the method can still reach the activity's fields after this.target
        // is cleared.
        SecondaryClassificationActivity target = this.target;
        // A second unbind call fails here instead of dereferencing the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the views be freed together with the binding.
        target.SecondarySysStatusBar = null;
        target.ivBack = null;
        target.switchType = null;
        target.sortSales = null;
        target.sortPrice = null;
        target.sortNew = null;
        target.sortScore = null;
        target.tvStore = null;
        target.shopsRecycleView = null;
        target.sortPriceImage = null;
        target.tvCategoryName = null;
        target.llEmptyShop = null;

        // Removing each listener drops the anonymous listener, which holds target, before the view
        // reference itself is cleared.
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131297894.setOnClickListener(null);
        view2131297894 = null;
        view2131297892.setOnClickListener(null);
        view2131297892 = null;
        view2131297891.setOnClickListener(null);
        view2131297891 = null;
        view2131297895.setOnClickListener(null);
        view2131297895 = null;
        view2131298529.setOnClickListener(null);
        view2131298529 = null;
        view2131298102.setOnClickListener(null);
        view2131298102 = null;
        view2131297865.setOnClickListener(null);
        view2131297865 = null;
        // The base class releases its own bindings only after this class has released everything
        // it bound.
        super.unbind();
    }
}
