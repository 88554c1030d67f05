/*
 * Binds SetPasswordActivity's layout views into its fields and sends clicks on both eye icons and
 * the confirm button to the activity's onClick, which tells them apart by id. The three clickable
 * views are also kept here so that unbind can remove their listeners. unbind then nulls every
 * target field and lets the base binding clear the rest. Binding needs the layout already in
 * place, and unbind may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.update_password;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetPasswordActivity target;

  private View ivIsHideView;

  private View ivIsHide2View;

  private View btnConfirmView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    View view;
    // A required lookup: if the layout lacks this id, binding fails with an exception naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.iv_is_hide, "field 'ivIsHide' and method 'onClick'");
    target.ivIsHide = Utils.castView(view, R.id.iv_is_hide, "field 'ivIsHide'", ImageView.class);
    ivIsHideView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // finished the previous one, which also covers a double tap on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_password2, "field 'edtPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_hide2, "field 'ivIsHide2' and method 'onClick'");
    target.ivIsHide2 = Utils.castView(view, R.id.iv_is_hide2, "field 'ivIsHide2'", ImageView.class);
    ivIsHide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.edtRecommendCode = Utils.findRequiredViewAsType(source, R.id.edt_recommendCode, "field 'edtRecommendCode'", EditText.class);
    target.rlRecommendCode = Utils.findRequiredViewAsType(source, R.id.rl_recommendCode, "field 'rlRecommendCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.ivIsHide = null;
    target.edtPassword2 = null;
    target.ivIsHide2 = null;
    target.btnConfirm = null;
    target.tvHint = null;
    target.edtRecommendCode = null;
    target.rlRecommendCode = null;

    // Listeners are cleared so the views stop referring to the activity through them.
    ivIsHideView.setOnClickListener(null);
    ivIsHideView = null;
    ivIsHide2View.setOnClickListener(null);
    ivIsHide2View = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
