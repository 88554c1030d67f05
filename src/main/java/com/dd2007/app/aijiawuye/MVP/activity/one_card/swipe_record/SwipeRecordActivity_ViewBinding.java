/*
 * Binds SwipeRecordActivity's tab layout and view pager fields to their views, under a given root
 * or the window's decor view, and clears both fields on unbind. unbind may be called once; a
 * second call throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.swipe_record;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SwipeRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SwipeRecordActivity target;

  @UiThread
  public SwipeRecordActivity_ViewBinding(SwipeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwipeRecordActivity_ViewBinding(SwipeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabSwipeType = Utils.findRequiredViewAsType(source, R.id.tab_swipe_type, "field 'tabSwipeType'", TabLayout.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SwipeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSwipeType = null;
    target.record = null;

    super.unbind();
  }
}
