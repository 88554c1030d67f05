/*
 * Fills the new-exclusive activity's grid, refresh layout, empty-state image and empty-state text
 * fields by id, and clears them on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewExclusiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewExclusiveActivity target;

  @UiThread
  public NewExclusiveActivity_ViewBinding(NewExclusiveActivity target) {
    // Uses the window's decor view as the lookup root, so ids are found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExclusiveActivity_ViewBinding(NewExclusiveActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if its id is missing from the layout or its view has a
    // different type, and the field name appears in the message.
    target.newExclusiveRecyclerview = Utils.findRequiredViewAsType(source, R.id.new_exclusive_recyclerview, "field 'newExclusiveRecyclerview'", RecyclerView.class);
    target.newExclusiveSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.new_exclusive_SmartRefreshLayout, "field 'newExclusiveSmartRefreshLayout'", SmartRefreshLayout.class);
    target.newExclusiveNullImg = Utils.findRequiredViewAsType(source, R.id.new_exclusive_null_img, "field 'newExclusiveNullImg'", ImageView.class);
    target.newExclusiveNullText = Utils.findRequiredViewAsType(source, R.id.new_exclusive_null_text, "field 'newExclusiveNullText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewExclusiveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity stops holding its views after unbinding.
    target.newExclusiveRecyclerview = null;
    target.newExclusiveSmartRefreshLayout = null;
    target.newExclusiveNullImg = null;
    target.newExclusiveNullText = null;

    super.unbind();
  }
}
