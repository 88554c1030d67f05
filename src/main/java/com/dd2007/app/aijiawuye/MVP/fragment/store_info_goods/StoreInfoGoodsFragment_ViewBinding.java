/*
 * Binds StoreInfoGoodsFragment's list, labels and arrow icons from the inflated view, and wires
 * the sales and price rows to onViewClicked through debouncing click listeners. The two row views
 * are kept in fields so that unbind can detach their listeners. unbind clears the fields and
 * detaches both row listeners, and it can run only once.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.store_info_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class StoreInfoGoodsFragment_ViewBinding implements Unbinder {
  private StoreInfoGoodsFragment target;

  /**
   * This row view is kept so that unbind can remove its click listener.
   */
  private View viewLlSales;

  private View viewLlPrice;

  @UiThread
  public StoreInfoGoodsFragment_ViewBinding(final StoreInfoGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_sort_grid, "field 'recyclerView'", RecyclerView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    // No type is needed here because only setOnClickListener is called, and the quoted text names
    // the method in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
    viewLlSales = view;
    // ButterKnife's debouncing listener ignores further clicks until the first one is re-enabled
    // on the main thread, so a fast double tap toggles the sort only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    viewLlPrice = view;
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
    StoreInfoGoodsFragment target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSales = null;
    target.ivSales = null;
    target.tvPrice = null;
    target.ivPrice = null;

    // The listeners are detached so that the rows no longer reach the fragment after unbind.
    viewLlSales.setOnClickListener(null);
    viewLlSales = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
  }
}
