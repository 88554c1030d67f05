/*
 * Binds the activity's four views and routes taps on the type row and on the two date rows to
 * onViewClicked; unbind undoes all of it. The clickable views are kept in fields only so that
 * unbind can detach their listeners.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class IntegralDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralDetailActivity target;

  /**
   * Holds the type row so its listener can be removed in unbind; the two fields below hold the
   * end-date row and the start-date row.
   */
  private View view2131297220;

  private View view2131297727;

  private View view2131297728;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the message names the
    // field.
    target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", TextView.class);
    target.tvDetailStartTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_start_time, "field 'tvDetailStartTime'", TextView.class);
    target.tvDetailEndTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_end_time, "field 'tvDetailEndTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_type, "method 'onViewClicked'");
    view2131297220 = view;
    // A debounced listener, so a quick second tap is dropped instead of calling onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_start_time, "method 'onViewClicked'");
    view2131297728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_end_time, "method 'onViewClicked'");
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second call to unbind fails here. Otherwise fields are cleared and listeners detached, and
    // then the base class unbinds its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailType = null;
    target.tvDetailStartTime = null;
    target.tvDetailEndTime = null;
    target.recyclerView = null;

    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;

    super.unbind();
  }
}
