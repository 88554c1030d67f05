/*
 * Binds SelectProjectActivity's four views by id into its fields and routes clicks on the search
 * and clear views to onViewClicked through debouncing listeners; unbind undoes all of it. The two
 * view fields keep the clickable views so their listeners can be removed later.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_project;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SelectProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectProjectActivity target;

  private View view7f090613;

  private View view7f09014c;

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target) {
    // With no source view given, the lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectActivity_ViewBinding(final SelectProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing from the layout, so a renamed id
    // fails at bind time rather than as a later null field.
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f090613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectResult = Utils.findRequiredViewAsType(source, R.id.projectResult, "field 'projectResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'onViewClicked'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", ImageView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProjectActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContent = null;
    target.search = null;
    target.projectResult = null;
    target.clearEdit = null;

    // The listeners capture the activity, so they are removed before the references are dropped to
    // stop the views holding it.
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;

    super.unbind();
  }
}
