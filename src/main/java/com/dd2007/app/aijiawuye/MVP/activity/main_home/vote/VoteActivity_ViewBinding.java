/*
 * Binds VoteActivity's recycler view field to R.id.recyclerView with ButterKnife helpers, and
 * clears it again on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class VoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoteActivity target;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    // With no explicit source, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
