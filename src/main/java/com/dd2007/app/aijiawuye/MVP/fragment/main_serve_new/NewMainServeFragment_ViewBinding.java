/*
 * Binds NewMainServeFragment's three views from a root view and routes clicks on the search and
 * shopping-cart layouts to onViewClicked. The constructor looks up each id as required and fails
 * with the quoted field description if a view is absent. unbind clears the fragment's fields and
 * listeners once, and a second call throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class NewMainServeFragment_ViewBinding implements Unbinder {
  private NewMainServeFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View shoppingCartView;

  private View searchView;

  @UiThread
  public NewMainServeFragment_ViewBinding(NewMainServeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shoppingCart, "field 'shoppingCart' and method 'onViewClicked'");
    target.shoppingCart = Utils.castView(view, R.id.shoppingCart, "field 'shoppingCart'", LinearLayout.class);
    shoppingCartView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while the first is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topCategory = Utils.findRequiredViewAsType(source, R.id.topCategory, "field 'topCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search, "field 'searchLayout'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainServeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.shoppingCart = null;
    target.topCategory = null;
    target.searchLayout = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
