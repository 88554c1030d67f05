/*
 * Connects StoreGoodsSortFragment's annotated fields to views in its inflated layout, and routes
 * taps on the inventory, sales, price and grouping bars to onViewClicked. The constructor does all
 * lookups and listener setup at once. unbind reverses it by nulling the fragment's view fields and
 * removing the listeners, which are kept in this object's own view fields.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeGoodsSort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class StoreGoodsSortFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as released.
   */
  private StoreGoodsSortFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the fragment's own fields
   * are cleared.
   */
  private View llGroupingView;
  private View llInventoryView;
  private View llSalesView;
  private View llPriceView;

  @UiThread
  public StoreGoodsSortFragment_ViewBinding(final StoreGoodsSortFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change surfaces at bind time.
    target.goodsSortRecy = Utils.findRequiredViewAsType(source, R.id.goods_sort_recy, "field 'goodsSortRecy'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.ivInventory = Utils.findRequiredViewAsType(source, R.id.iv_inventory, "field 'ivInventory'", ImageView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    // ll_grouping is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for listener removal.
    View bottom = Utils.findRequiredView(source, R.id.ll_grouping, "field 'llGrouping' and method 'onViewClicked'");
    target.llGrouping = Utils.castView(bottom, R.id.ll_grouping, "field 'llGrouping'", LinearLayout.class);
    llGroupingView = bottom;
    // Debounced listeners drop a repeat tap that arrives before the previous one's reset has run,
    // so one tap cannot fire onViewClicked twice.
    bottom.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrouping = Utils.findRequiredViewAsType(source, R.id.tv_grouping, "field 'tvGrouping'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_inventory, "method 'onViewClicked'");
    llInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
    llSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsSortFragment target = this.target;
    // A second unbind throws instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSortRecy = null;
    target.recyclerView = null;
    target.tvInventory = null;
    target.ivInventory = null;
    target.tvSales = null;
    target.ivSales = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llGrouping = null;
    target.tvGrouping = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous callbacks.
    llGroupingView.setOnClickListener(null);
    llGroupingView = null;
    llInventoryView.setOnClickListener(null);
    llInventoryView = null;
    llSalesView.setOnClickListener(null);
    llSalesView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
  }
}
