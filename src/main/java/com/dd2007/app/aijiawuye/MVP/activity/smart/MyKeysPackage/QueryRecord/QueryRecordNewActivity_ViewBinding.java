/*
 * Butterknife binding for QueryRecordNewActivity. It finds the search-time label and the record
 * list in a root view, stores them in the activity, and sends label taps to onViewClicked. unbind
 * may run only once: it clears the fields and detaches the listener.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class QueryRecordNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QueryRecordNewActivity target;

  /**
   * Holds the label so unbind can remove its click listener.
   */
  private View view2131298444;

  @UiThread
  public QueryRecordNewActivity_ViewBinding(QueryRecordNewActivity target) {
    // The decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryRecordNewActivity_ViewBinding(final QueryRecordNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_searchTime, "field 'tvSearchTime' and method 'onViewClicked'");
    target.tvSearchTime = Utils.castView(view, R.id.tv_searchTime, "field 'tvSearchTime'", TextView.class);
    view2131298444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, which opens the month picker.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryRecordNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws at the guard above.
    this.target = null;

    target.tvSearchTime = null;
    target.recyclerView = null;

    view2131298444.setOnClickListener(null);
    view2131298444 = null;

    super.unbind();
  }
}
