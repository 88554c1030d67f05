/*
 * Connects UserInfoActivity's annotated fields and click handler to its inflated layout, and
 * detaches them again. The constructor fills seven view fields on the activity and gives each of
 * nine row views a debouncing listener that calls target.onClick. unbind reverses both steps and
 * clears the target, so calling it a second time throws. The one-argument constructor uses the
 * window's decor view as the root for the lookups.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * This and the other row fields are kept only so unbind can remove their listeners.
   */
  private View view1551;

  private View view1539;

  private View view1549;

  private View view1512;

  private View view1554;

  private View view1553;

  private View view1540;

  private View view1546;

  private View view1499;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The whole window decor view is the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // The base class binds its own views first; unbind releases them last.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvBirthdate = Utils.findRequiredViewAsType(source, R.id.tv_birthdate, "field 'tvBirthdate'", TextView.class);
    target.tvUserPrivateHobby = Utils.findRequiredViewAsType(source, R.id.tv_userPrivateHobby, "field 'tvUserPrivateHobby'", TextView.class);
    // Each row gets a debouncing listener, which ignores a second click that arrives before the
    // first has been handled on the main thread.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    view1551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine rows call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_username, "method 'onClick'");
    view1539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view1549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place, "method 'onClick'");
    view1512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_pay_password, "method 'onClick'");
    view1554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_login_password, "method 'onClick'");
    view1553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quit, "method 'onClick'");
    view1540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onClick'");
    view1546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hobby, "method 'onClick'");
    view1499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvPlace = null;
    target.tvPhoneNumber = null;
    target.tvBirthdate = null;
    target.tvUserPrivateHobby = null;

    // Removing the listeners stops the row views from holding a reference back to the activity.
    view1551.setOnClickListener(null);
    view1551 = null;
    view1539.setOnClickListener(null);
    view1539 = null;
    view1549.setOnClickListener(null);
    view1549 = null;
    view1512.setOnClickListener(null);
    view1512 = null;
    view1554.setOnClickListener(null);
    view1554 = null;
    view1553.setOnClickListener(null);
    view1553 = null;
    view1540.setOnClickListener(null);
    view1540 = null;
    view1546.setOnClickListener(null);
    view1546 = null;
    view1499.setOnClickListener(null);
    view1499 = null;

    super.unbind();
  }
}
