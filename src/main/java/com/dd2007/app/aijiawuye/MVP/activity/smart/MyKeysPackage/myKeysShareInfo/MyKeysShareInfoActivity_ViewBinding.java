/*
 * Connects MyKeysShareInfoActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each required view by id and assigns it to the activity's field. It also
 * routes clicks on the reissue button and on the SMS and WeChat share rows to onViewClicked, and
 * unbind reverses all of it. The clickable views are kept here so their listeners can be removed
 * on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MyKeysShareInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyKeysShareInfoActivity target;

  private View btnAnewShareView;
  private View llWxShareView;
  private View llSmsShareView;

  @UiThread
  public MyKeysShareInfoActivity_ViewBinding(MyKeysShareInfoActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeysShareInfoActivity_ViewBinding(final MyKeysShareInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description names the field in that error.
    target.tvHomeaddress = Utils.findRequiredViewAsType(source, R.id.tv_homeaddress, "field 'tvHomeaddress'", TextView.class);
    target.tvVisiterPhone = Utils.findRequiredViewAsType(source, R.id.tv_visiterPhone, "field 'tvVisiterPhone'", TextView.class);
    target.tvVisitReason = Utils.findRequiredViewAsType(source, R.id.tv_visitReason, "field 'tvVisitReason'", TextView.class);
    target.tvOpenPassword = Utils.findRequiredViewAsType(source, R.id.tv_openPassword, "field 'tvOpenPassword'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_validTime, "field 'tvValidTime'", TextView.class);
    target.llShareHome = Utils.findRequiredViewAsType(source, R.id.ll_share_home, "field 'llShareHome'", LinearLayout.class);
    View view;
    // The reissue button is both a field and a click source. It is found once, cast for the field
    // and kept in btnAnewShareView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_anew_share, "field 'btnAnewShare' and method 'onViewClicked'");
    target.btnAnewShare = Utils.castView(view, R.id.btn_anew_share, "field 'btnAnewShare'", Button.class);
    btnAnewShareView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap starts one reissue or share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPastdue = Utils.findRequiredViewAsType(source, R.id.iv_pastdue, "field 'ivPastdue'", ImageView.class);
    // The share rows have no field in the activity; they are kept here only so their listeners can
    // be cleared.
    view = Utils.findRequiredView(source, R.id.ll_wx_share, "method 'onViewClicked'");
    llWxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms_share, "method 'onViewClicked'");
    llSmsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyKeysShareInfoActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeaddress = null;
    target.tvVisiterPhone = null;
    target.tvVisitReason = null;
    target.tvOpenPassword = null;
    target.tvStartTime = null;
    target.tvValidTime = null;
    target.llShareHome = null;
    target.btnAnewShare = null;
    target.ivPastdue = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    btnAnewShareView.setOnClickListener(null);
    btnAnewShareView = null;
    llWxShareView.setOnClickListener(null);
    llWxShareView = null;
    llSmsShareView.setOnClickListener(null);
    llSmsShareView = null;

    super.unbind();
  }
}
