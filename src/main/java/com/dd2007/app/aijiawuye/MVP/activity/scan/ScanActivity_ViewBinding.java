/*
 * Connects a ScanActivity to its layout: it finds the scanner view and flashlight icon by id and
 * stores them in the activity's fields. It also gives the finish, gallery and flashlight
 * containers a debouncing click listener that calls the activity's onClick. unbind undoes all of
 * this and may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View view2131297227;

  private View view2131297277;

  private View view2131297250;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Without a given root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These lookups fail when an id is missing or has another type, naming the field or method in
    // the error.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    target.mImgLight = Utils.findRequiredViewAsType(source, R.id.img_light, "field 'mImgLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClick'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo_select, "method 'onClick'");
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light, "method 'onClick'");
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws; target is cleared first to mark the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.mImgLight = null;

    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;

    super.unbind();
  }
}
