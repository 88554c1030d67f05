/*
 * Binds MonitoringPlayAliActivity's control bar and video container from a root view, routes
 * video_back clicks to onViewClicked, and clears all of this in unbind. The one-argument
 * constructor uses the window's decor view as the root, and a missing id makes the lookup fail.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseLandscapeActivity_ViewBinding;

public class MonitoringPlayAliActivity_ViewBinding extends BaseLandscapeActivity_ViewBinding {
  private MonitoringPlayAliActivity target;

  /**
   * Holds the video_back view so unbind can remove its click listener.
   */
  private View view2131298671;

  @UiThread
  public MonitoringPlayAliActivity_ViewBinding(MonitoringPlayAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitoringPlayAliActivity_ViewBinding(final MonitoringPlayAliActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.linearLayout_start = Utils.findRequiredViewAsType(source, R.id.video_start, "field 'linearLayout_start'", LinearLayout.class);
    target.mContainerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'mContainerVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.video_back, "method 'onViewClicked'");
    view2131298671 = view;
    // Debounced, so rapid repeated taps on back call onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MonitoringPlayAliActivity target = this.target;
    // unbind works once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_start = null;
    target.mContainerVideo = null;

    // The listener is removed before the reference is dropped, so the back view no longer points
    // at the activity.
    view2131298671.setOnClickListener(null);
    view2131298671 = null;

    super.unbind();
  }
}
