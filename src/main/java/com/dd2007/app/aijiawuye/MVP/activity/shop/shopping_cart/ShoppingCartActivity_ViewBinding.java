/*
 * Binds ShoppingCartActivity's annotated fields to views in the given layout and routes clicks
 * from six views to its onViewClicked. Binding happens in the constructor, which looks up each
 * required view by id and casts it to the field type; the base binding handles the base activity's
 * own views. unbind reverses this once: it nulls the activity's fields, detaches every click
 * listener it set, then lets the base class unbind. A second unbind throws because target is
 * already null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeat call.
     */
    private ShoppingCartActivity target;

    /**
     * These six fields keep the views that received click listeners so unbind can remove the
     * listeners; btnAddWishList, btnDelete and gotoShop are kept only here, since the activity has
     * no field for them.
     */
    private View view2131297827;
    private View view2131297829;
    private View view2131296508;
    private View view2131296469;
    private View view2131296473;
    private View view2131296839;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Without an explicit root the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        super(target, source);

        this.target = target;

        // ButterKnife's required lookups throw if the id is absent from the layout or the view has
        // a different type, so a layout change surfaces here rather than as a later null field.
        target.shops = Utils.findRequiredViewAsType(source, R.id.shops, "field 'shops'", RecyclerView.class);
        // The description string names both the field and the method, and is used only in the
        // message of the exception thrown if the view is missing.
        View view = Utils.findRequiredView(source, R.id.selectAll, "field 'selectAll' and method 'onViewClicked'");
        target.selectAll = Utils.castView(view, R.id.selectAll, "field 'selectAll'", CheckBox.class);
        view2131297827 = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives while a previous
        // click is still being handled, so a double tap cannot, for example, open the confirm
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectEditAll, "field 'selectEditAll' and method 'onViewClicked'");
        target.selectEditAll = Utils.castView(view, R.id.selectEditAll, "field 'selectEditAll'", CheckBox.class);
        view2131297829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomEditing = Utils.findRequiredViewAsType(source, R.id.bottomEditing, "field 'bottomEditing'", LinearLayout.class);
        target.bottomEdited = Utils.findRequiredViewAsType(source, R.id.bottomEdited, "field 'bottomEdited'", LinearLayout.class);
        target.unEmptyLayout = Utils.findRequiredViewAsType(source, R.id.unEmpty, "field 'unEmptyLayout'", LinearLayout.class);
        target.emptyShopCart = Utils.findRequiredViewAsType(source, R.id.emptyShopCart, "field 'emptyShopCart'", LinearLayout.class);
        target.likesView = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likesView'", RecyclerView.class);
        // These three views are needed only for their clicks, so they are looked up without a
        // cast.
        view = Utils.findRequiredView(source, R.id.btnAddWishList, "method 'onViewClicked'");
        view2131296469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gotoShop, "method 'onViewClicked'");
        view2131296839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on fields
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views after it is torn down.
        target.shops = null;
        target.selectAll = null;
        target.selectEditAll = null;
        target.totalMoney = null;
        target.btnPay = null;
        target.bottomEditing = null;
        target.bottomEdited = null;
        target.unEmptyLayout = null;
        target.emptyShopCart = null;
        target.likesView = null;

        // Removes each listener, whose anonymous class holds the activity, so the views no longer
        // keep the activity reachable.
        view2131297827.setOnClickListener(null);
        view2131297827 = null;
        view2131297829.setOnClickListener(null);
        view2131297829 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296839.setOnClickListener(null);
        view2131296839 = null;

        // Called last so the base binding clears its own fields after this class's.
        super.unbind();
    }
}
