/*
 * Wires each @BindView field of ShareRecordDetailsActivity to its view by id with ButterKnife's
 * lookup helpers, and clears those fields again on unbind. The one-argument constructor searches
 * the activity's decor view, and the two-argument one searches any given root after the base
 * binding has done its own work. unbind may run once: it drops the stored target, nulls every
 * field and then hands off to the base unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ShareRecordDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity; it is null after unbind, which is how a second
   * call is detected.
   */
  private ShareRecordDetailsActivity target;

  @UiThread
  public ShareRecordDetailsActivity_ViewBinding(ShareRecordDetailsActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecordDetailsActivity_ViewBinding(ShareRecordDetailsActivity target, View source) {
    // The base binding runs first, so fields declared in the base activity are bound before this
    // class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.llHouseName = Utils.findRequiredViewAsType(source, R.id.ll_house_name, "field 'llHouseName'", LinearLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.visitStatus = Utils.findRequiredViewAsType(source, R.id.visit_status, "field 'visitStatus'", TextView.class);
    target.llVisitStatus = Utils.findRequiredViewAsType(source, R.id.ll_visit_status, "field 'llVisitStatus'", LinearLayout.class);
    target.followCar = Utils.findRequiredViewAsType(source, R.id.follow_car, "field 'followCar'", TextView.class);
    target.llFollowCar = Utils.findRequiredViewAsType(source, R.id.ll_follow_car, "field 'llFollowCar'", LinearLayout.class);
    target.inviteTime = Utils.findRequiredViewAsType(source, R.id.invite_time, "field 'inviteTime'", TextView.class);
    target.llInviteTime = Utils.findRequiredViewAsType(source, R.id.ll_invite_time, "field 'llInviteTime'", LinearLayout.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.valid_time, "field 'validTime'", TextView.class);
    target.llValidTime = Utils.findRequiredViewAsType(source, R.id.ll_valid_time, "field 'llValidTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareRecordDetailsActivity target = this.target;
    // A second unbind fails here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object lives
    // on.
    target.houseName = null;
    target.llHouseName = null;
    target.phoneNumber = null;
    target.llPhoneNumber = null;
    target.password = null;
    target.llPassword = null;
    target.visitStatus = null;
    target.llVisitStatus = null;
    target.followCar = null;
    target.llFollowCar = null;
    target.inviteTime = null;
    target.llInviteTime = null;
    target.validTime = null;
    target.llValidTime = null;

    // The base unbind runs last, which is the reverse of the constructor's order.
    super.unbind();
  }
}
