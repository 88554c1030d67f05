/*
 * Binds the logistics screen's views into fields of a LogisticsInfoActivity, routes taps on the
 * copy text to its onViewClicked(), and clears those fields and the listener in unbind.
 * Construction fails if any id is missing from the root view, and unbind may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsInfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class LogisticsInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsInfoActivity target;

  private View viewTvCopy;

  @UiThread
  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    // Searches the window's decor view, so the ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shopPic, "field 'ivShopPic'", ImageView.class);
    target.tvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shopIntro, "field 'tvShopIntro'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The activity has no field for the copy view, so this binding is the only place that keeps
    // the reference needed to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopPic = null;
    target.tvShopIntro = null;
    target.tvSpecifications = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvLogisticsNo = null;
    target.recyclerView = null;

    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;

    super.unbind();
  }
}
