/*
 * Binds ImageShowActivity's views. It finds iv_image_show and iv_image_list under a root view,
 * stores them in the activity's fields, and routes a debounced click on the image to
 * onViewClicked(). unbind() undoes all of it and then calls the base unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.ImageShow;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ImageShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageShowActivity target;

  private View ivImageShowView;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image_show, "field 'ivImageShow' and method 'onViewClicked'");
    target.ivImageShow = Utils.castView(view, R.id.iv_image_show, "field 'ivImageShow'", ImageView.class);
    // Kept so unbind can remove the click listener it set.
    ivImageShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.iv_image_list, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImageShowActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageShow = null;
    target.viewPager = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    ivImageShowView.setOnClickListener(null);
    ivImageShowView = null;

    super.unbind();
  }
}
