/*
 * Connects PhotoCollect21Activity to its layout. It looks up the preview SurfaceView into the
 * surface field and routes taps on the take-photo, back and swap views to onViewClicked through
 * debouncing listeners. unbind detaches all of these again.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class PhotoCollect21Activity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoCollect21Activity target;

  private View view2131297958;

  private View view2131296424;

  private View view2131296528;

  @UiThread
  public PhotoCollect21Activity_ViewBinding(PhotoCollect21Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoCollect21Activity_ViewBinding(final PhotoCollect21Activity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a SurfaceView, so a layout
    // mismatch fails at bind time.
    target.surface = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surface'", SurfaceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.takePhoto, "method 'onViewClicked'");
    view2131297958 = view;
    // A debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap on the shutter does not start a second takePicture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraSwap, "method 'onViewClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCollect21Activity target = this.target;
    // A second unbind throws; clearing the listeners and fields keeps the views from holding on to
    // the finished activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surface = null;

    view2131297958.setOnClickListener(null);
    view2131297958 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;

    super.unbind();
  }
}
