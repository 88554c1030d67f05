/*
 * Butterknife binding for QueryRecordActivity. It finds the two tabs and the container in a root
 * view, stores them in the activity's fields, and sends taps on either tab to onViewClicked.
 * unbind may run only once: it clears the fields and detaches both click listeners.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class QueryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind and used as the guard against a second unbind.
   */
  private QueryRecordActivity target;

  /**
   * Holds the open-records tab so unbind can remove its listener.
   */
  private View view2131298326;

  private View view2131298461;

  @UiThread
  public QueryRecordActivity_ViewBinding(QueryRecordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryRecordActivity_ViewBinding(final QueryRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears in the error raised when the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_open_records, "field 'tvOpenRecords' and method 'onViewClicked'");
    target.tvOpenRecords = Utils.castView(view, R.id.tv_open_records, "field 'tvOpenRecords'", TextView.class);
    view2131298326 = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_records, "field 'tvShareRecords' and method 'onViewClicked'");
    target.tvShareRecords = Utils.castView(view, R.id.tv_share_records, "field 'tvShareRecords'", TextView.class);
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QueryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind hits the guard above.
    this.target = null;

    target.tvOpenRecords = null;
    target.tvShareRecords = null;
    target.mFrameLayout = null;

    view2131298326.setOnClickListener(null);
    view2131298326 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;

    // The base class is unbound last, after this class's own bindings.
    super.unbind();
  }
}
