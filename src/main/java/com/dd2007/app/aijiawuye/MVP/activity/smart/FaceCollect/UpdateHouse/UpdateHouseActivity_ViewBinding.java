/*
 * Binds UpdateHouseActivity's recycler view and label to their layout views and sends clicks on
 * the label and the start button to its onViewClicked. unbind reverses each step and may run only
 * once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.UpdateHouse;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class UpdateHouseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateHouseActivity target;

  private View tvAllView;
  private View btnStartCollectView;

  @UiThread
  public UpdateHouseActivity_ViewBinding(UpdateHouseActivity target) {
    // The window's decor view is the root that all view lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateHouseActivity_ViewBinding(final UpdateHouseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // A required view throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by their id; the
    // debouncing base class drops clicks that come too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_collect, "method 'onViewClicked'");
    btnStartCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateHouseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvAll = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btnStartCollectView.setOnClickListener(null);
    btnStartCollectView = null;

    super.unbind();
  }
}
