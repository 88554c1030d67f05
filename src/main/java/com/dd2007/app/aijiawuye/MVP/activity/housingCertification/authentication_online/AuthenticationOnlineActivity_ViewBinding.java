/*
 * Connects the online authentication screen to its layout. Each annotated field is looked up by id
 * and cast to its type, and clicks on the code button and the submit button are routed to
 * onViewClicked. The two clickable views are kept so unbind can remove their listeners. unbind
 * clears every field and then runs the base class cleanup. A required view that is missing from
 * the layout makes the lookup throw while the screen is being bound.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class AuthenticationOnlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthenticationOnlineActivity target;

  private View getAuthenticationCodeView;
  private View submitView;

  @UiThread
  public AuthenticationOnlineActivity_ViewBinding(AuthenticationOnlineActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationOnlineActivity_ViewBinding(final AuthenticationOnlineActivity target,
      View source) {
    // The base class binds its own views first, then this class binds the screen's fields.
    super(target, source);

    this.target = target;

    View view;
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", EditText.class);
    target.customerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.customerPhoneNumber, "field 'customerPhoneNumber'", EditText.class);
    target.authenticationCode = Utils.findRequiredViewAsType(source, R.id.authenticationCode, "field 'authenticationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getAuthenticationCode, "field 'getAuthenticationCode' and method 'onViewClicked'");
    target.getAuthenticationCode = Utils.castView(view, R.id.getAuthenticationCode, "field 'getAuthenticationCode'", TextView.class);
    getAuthenticationCodeView = view;
    // A debouncing listener drops rapid repeat taps, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.selectPhoto = Utils.findRequiredViewAsType(source, R.id.selectPhoto, "field 'selectPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Submit shares onViewClicked with the code button, and the method tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.authenticationType = Utils.findRequiredViewAsType(source, R.id.authenticationType, "field 'authenticationType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AuthenticationOnlineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.customerPhoneNumber = null;
    target.authenticationCode = null;
    target.getAuthenticationCode = null;
    target.selectPhoto = null;
    target.submit = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.authenticationType = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    getAuthenticationCodeView.setOnClickListener(null);
    getAuthenticationCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base class cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
