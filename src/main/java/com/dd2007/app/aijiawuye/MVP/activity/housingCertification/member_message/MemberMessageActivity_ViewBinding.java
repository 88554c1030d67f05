/*
 * Butter Knife binding for MemberMessageActivity. The constructor looks up each view by id and
 * stores it in the activity's package-visible fields. It also attaches debouncing click listeners
 * to the photo, the delete button and the relationship row, and all three forward to
 * onViewClicked. unbind reverses all of this, and it can run only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.member_message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MemberMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; it doubles as the marker that the bindings are still active.
   */
  private MemberMessageActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View memberTitleClickView;
  private View deleteMemberClickView;
  private View layoutRelationshipClickView;

  @UiThread
  public MemberMessageActivity_ViewBinding(MemberMessageActivity target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberMessageActivity_ViewBinding(final MemberMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.memberTitle, "field 'memberTitle' and method 'onViewClicked'");
    target.memberTitle = Utils.castView(view, R.id.memberTitle, "field 'memberTitle'", ImageView.class);
    memberTitleClickView = view;
    // The debouncing listener ignores further clicks until the pending click has been handled,
    // which keeps a double tap from opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are not clicked are found and type-checked in one step.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteMember, "field 'deleteMember' and method 'onViewClicked'");
    target.deleteMember = Utils.castView(view, R.id.deleteMember, "field 'deleteMember'", TextView.class);
    deleteMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.house = Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.relationshipView = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationshipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_relationship, "field 'layoutRelationship' and method 'onViewClicked'");
    target.layoutRelationship = Utils.castView(view, R.id.layout_relationship, "field 'layoutRelationship'", LinearLayout.class);
    layoutRelationshipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addTime = Utils.findRequiredViewAsType(source, R.id.addTime, "field 'addTime'", TextView.class);
    target.otherMember = Utils.findRequiredViewAsType(source, R.id.otherMember, "field 'otherMember'", LinearLayout.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
    target.identityNumber = Utils.findRequiredViewAsType(source, R.id.identityNumber, "field 'identityNumber'", TextView.class);
    target.checkInTime = Utils.findRequiredViewAsType(source, R.id.checkInTime, "field 'checkInTime'", TextView.class);
    target.selfMember = Utils.findRequiredViewAsType(source, R.id.selfMember, "field 'selfMember'", LinearLayout.class);
    target.moreLogo = Utils.findRequiredViewAsType(source, R.id.moreLogo, "field 'moreLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberMessageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.memberTitle = null;
    target.name = null;
    target.phoneNumber = null;
    target.deleteMember = null;
    target.house = null;
    target.sex = null;
    target.relationshipView = null;
    target.layoutRelationship = null;
    target.addTime = null;
    target.otherMember = null;
    target.identity = null;
    target.identityNumber = null;
    target.checkInTime = null;
    target.selfMember = null;
    target.moreLogo = null;

    // Removing the listeners breaks the view-to-activity link that the anonymous listeners hold.
    memberTitleClickView.setOnClickListener(null);
    memberTitleClickView = null;
    deleteMemberClickView.setOnClickListener(null);
    deleteMemberClickView = null;
    layoutRelationshipClickView.setOnClickListener(null);
    layoutRelationshipClickView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
