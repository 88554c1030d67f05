/*
 * Connects AddMemberActivity's annotated fields to the views under a given root, and sends clicks
 * on the relation row and the save button to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind undoes this once: it nulls each field, removes
 * both click listeners and throws if called again.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class AddMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMemberActivity target;

  private View layoutSelectRelationClick;
  private View saveClick;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the error message.
    target.addMemberTab = Utils.findRequiredViewAsType(source, R.id.add_member_tab, "field 'addMemberTab'", TabLayout.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    target.relationShip = Utils.findRequiredViewAsType(source, R.id.relationShip, "field 'relationShip'", TextView.class);
    View view;
    // The relation row is both a field and a click target. The raw view is looked up once, cast
    // for the field and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_select_relation, "field 'layoutSelectRelation' and method 'onViewClicked'");
    target.layoutSelectRelation = Utils.castView(view, R.id.layout_select_relation, "field 'layoutSelectRelation'", LinearLayout.class);
    layoutSelectRelationClick = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", EditText.class);
    target.memberNumber = Utils.findRequiredViewAsType(source, R.id.memberNumber, "field 'memberNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'manualLayout'", LinearLayout.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qrCode_layout, "field 'qrCodeLayout'", FrameLayout.class);
    target.nameByType = Utils.findRequiredViewAsType(source, R.id.nameByType, "field 'nameByType'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addMemberTab = null;
    target.houseName = null;
    target.relationShip = null;
    target.layoutSelectRelation = null;
    target.memberName = null;
    target.memberNumber = null;
    target.save = null;
    target.manualLayout = null;
    target.qrCode = null;
    target.qrCodeLayout = null;
    target.nameByType = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    layoutSelectRelationClick.setOnClickListener(null);
    layoutSelectRelationClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
