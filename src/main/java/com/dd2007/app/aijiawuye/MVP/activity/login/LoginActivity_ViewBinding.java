/*
 * Wires LoginActivity's views into its fields and routes clicks from six views to target.onClick
 * through debouncing listeners. The constructor binds the views; unbind nulls the fields, detaches
 * every listener and then releases the base binding. Views that carry a click binding are also
 * kept in this object so their listeners can be removed later.
 */
package com.dd2007.app.aijiawuye.MVP.activity.login;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * These View fields exist only so unbind can remove the click listeners that the constructor
   * set.
   */
  private View ivIsHideView;

  private View rlXieyibgView;

  private View btnLoginView;

  private View tvSignInView;

  private View tvAlterPasswordView;

  private View tvXieyiConfirmView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The default source is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    // The target is stored before any lookup so unbind can clear the same instance.
    this.target = target;

    View view;
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // The iv_is_hide view is both assigned to a field and given a click listener, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_is_hide, "field 'ivIsHide' and method 'onClick'");
    target.ivIsHide = Utils.castView(view, R.id.iv_is_hide, "field 'ivIsHide'", ImageView.class);
    ivIsHideView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to the activity's
    // single onClick, which tells views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", NestedScrollView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.tvXieyiContent = Utils.findRequiredViewAsType(source, R.id.tv_xieyiContent, "field 'tvXieyiContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xieyibg, "field 'rlXieyibg' and method 'onClick'");
    target.rlXieyibg = Utils.castView(view, R.id.rl_xieyibg, "field 'rlXieyibg'", RelativeLayout.class);
    rlXieyibgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_login, tv_sign_in, tv_alter_password and tv_xieyiConfirm have only a click binding and
    // no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onClick'");
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_password, "method 'onClick'");
    tvAlterPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyiConfirm, "method 'onClick'");
    tvXieyiConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAccount = null;
    target.edtPassword = null;
    target.ivIsHide = null;
    target.mContainer = null;
    target.mImgIcon = null;
    target.mLlMain = null;
    target.mLlBtn = null;
    target.tvXieyiContent = null;
    target.rlXieyibg = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    ivIsHideView.setOnClickListener(null);
    ivIsHideView = null;
    rlXieyibgView.setOnClickListener(null);
    rlXieyibgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvAlterPasswordView.setOnClickListener(null);
    tvAlterPasswordView = null;
    tvXieyiConfirmView.setOnClickListener(null);
    tvXieyiConfirmView = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
