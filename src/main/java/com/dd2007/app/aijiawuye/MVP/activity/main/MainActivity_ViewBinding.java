/*
 * Connects MainActivity's fields to views looked up by id in a layout tree and routes clicks on
 * three views to the activity's onViewClicked, then undoes all of it in unbind. The constructor
 * fails when a required id is absent. It stores the views in the activity's fields and keeps its
 * own references to the three clickable views so unbind can remove their listeners. unbind may run
 * only once: a second call throws because target is already null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private MainActivity target;

  private View rlNewRedBgView;
  private View ivRedPacketBgView;
  private View ivRedPacketBackView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbServe = Utils.findRequiredViewAsType(source, R.id.rb_serve, "field 'rbServe'", RadioButton.class);
    target.rbHardware = Utils.findRequiredViewAsType(source, R.id.rb_hardware, "field 'rbHardware'", RadioButton.class);
    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rbUser'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // This view is both stored on the activity and given a click listener, and the description
    // names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_newRed_bg, "field 'rlNewRedBg' and method 'onViewClicked'");
    target.rlNewRedBg = Utils.castView(view, R.id.rl_newRed_bg, "field 'rlNewRedBg'", RelativeLayout.class);
    rlNewRedBgView = view;
    // Each listener passes the clicked view to onViewClicked, so the activity tells the three
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_packet_bg, "field 'ivRedPacketBg' and method 'onViewClicked'");
    target.ivRedPacketBg = Utils.castView(view, R.id.iv_red_packet_bg, "field 'ivRedPacketBg'", ImageView.class);
    ivRedPacketBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image gets no activity field; only its click is bound, and the local reference
    // exists so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_red_packet_back, "method 'onViewClicked'");
    ivRedPacketBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.rbHome = null;
    target.rbServe = null;
    target.rbHardware = null;
    target.rbUser = null;
    target.radioGroup = null;
    target.rlNewRedBg = null;
    target.ivRedPacketBg = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    rlNewRedBgView.setOnClickListener(null);
    rlNewRedBgView = null;
    ivRedPacketBgView.setOnClickListener(null);
    ivRedPacketBgView = null;
    ivRedPacketBackView.setOnClickListener(null);
    ivRedPacketBackView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
