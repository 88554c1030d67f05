/*
 * Binds LogisticsActivity's five view fields to their views by id and nulls them again on unbind.
 * The one-argument constructor searches the activity window's decor view. Lookups run after the
 * base binding is made, and unbind clears these fields before the base ones.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundLogistics;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class LogisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.rvMessageRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_message_recyclerview, "field 'rvMessageRecyclerview'", RecyclerView.class);
    target.imgLogistics = Utils.findRequiredViewAsType(source, R.id.img_logistics, "field 'imgLogistics'", ImageView.class);
    target.imgLogisticsCopy = Utils.findRequiredViewAsType(source, R.id.img_logistics_copy, "field 'imgLogisticsCopy'", ImageView.class);
    target.rvPlanRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_plan_recyclerview, "field 'rvPlanRecyclerview'", RecyclerView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // Because target is nulled right after this check, unbind works once and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageRecyclerview = null;
    target.imgLogistics = null;
    target.imgLogisticsCopy = null;
    target.rvPlanRecyclerview = null;
    target.tvLogistics = null;

    // The subclass fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
