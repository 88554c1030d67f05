/*
 * Connects GetAuthcodeActivity's annotated fields and its onClick method to views in the layout.
 * The constructor looks up each required view by id and casts it to the field's type. For the four
 * clickable views it installs a DebouncingOnClickListener that forwards to target.onClick. unbind
 * later clears the fields and listeners in the reverse direction.
 */
package com.dd2007.app.aijiawuye.MVP.activity.get_authcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.dd2007.app.aijiawuye.view.RxSwipeCaptcha;

public class GetAuthcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  private GetAuthcodeActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its click listener.
   */
  private View view2131298215;

  private View view2131296504;

  private View view2131296665;

  /**
   * Holds the close image, which has no field on the activity and is kept only so its listener can
   * be removed.
   */
  private View view2131296594;

  @UiThread
  public GetAuthcodeActivity_ViewBinding(GetAuthcodeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAuthcodeActivity_ViewBinding(final GetAuthcodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, and castView then
    // checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onClick'");
    target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
    view2131298215 = view;
    // Clicks pass through DebouncingOnClickListener before reaching target.onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtAuthcode = Utils.findRequiredViewAsType(source, R.id.edt_authcode, "field 'edtAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_swipe_home, "field 'cvSwipeHome' and method 'onClick'");
    target.cvSwipeHome = Utils.castView(view, R.id.cv_swipe_home, "field 'cvSwipeHome'", RelativeLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRxSwipeCaptcha = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'mRxSwipeCaptcha'", RxSwipeCaptcha.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'onClick'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetAuthcodeActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetAuthcode = null;
    target.edtPhoneNum = null;
    target.edtAuthcode = null;
    target.btnNext = null;
    target.tvHint = null;
    target.cvSwipeHome = null;
    target.mRxSwipeCaptcha = null;
    target.mSeekBar = null;

    // Listeners are removed after the activity fields are cleared, and the base class clears its
    // own bindings last.
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;

    super.unbind();
  }
}
