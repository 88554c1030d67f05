/*
 * Wires MonitoringDBActivity's title, date and list views and its click handlers from a root view,
 * and undoes that wiring in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each required lookup fails if its id is missing from the layout. Both btn_left and
 * ll_right route to the activity's single onClick, which switches on the view id.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MonitoringDBActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MonitoringDBActivity target;

  /**
   * Kept so unbind can detach the btn_left listener; the next field does the same for ll_right.
   */
  private View view2131296500;

  private View view2131297297;

  @UiThread
  public MonitoringDBActivity_ViewBinding(MonitoringDBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitoringDBActivity_ViewBinding(final MonitoringDBActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightDate = Utils.findRequiredViewAsType(source, R.id.tv_right_date, "field 'tvRightDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    view2131296500 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a double
    // tap cannot finish twice or open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonitoringDBActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightDate = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the activity.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;

    super.unbind();
  }
}
