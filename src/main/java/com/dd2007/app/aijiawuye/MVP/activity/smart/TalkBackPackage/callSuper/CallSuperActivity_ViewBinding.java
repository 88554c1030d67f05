/*
 * Links the call screen's fields and click handling to its layout: two RTC video views, labels and
 * icons for the call, and five clickable containers for mute, accept, speakerphone, door opening
 * and hang-up. Every container sends its click to the same onViewClicked(View). That handler
 * receives the clicked container and must tell the buttons apart by it. unbind reverses all of
 * this in one pass and may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callSuper;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.rtc.RTCVideoView;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CallSuperActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private CallSuperActivity target;

  /**
   * The container views are kept here so that unbind can remove their listeners; the hang-up
   * container has no activity field, so this is its only reference.
   */
  private View llMicmuteView;

  private View llAcceptCallView;

  private View llSpeakerphoneView;

  private View llOpenBtnView;

  private View llHangupCallView;

  @UiThread
  public CallSuperActivity_ViewBinding(CallSuperActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallSuperActivity_ViewBinding(final CallSuperActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both video views must be RTCVideoView instances from the Baidu RTC SDK; a layout id that
    // holds any other view type throws here.
    target.remotelayout = Utils.findRequiredViewAsType(source, R.id.remote_rtc_video_view, "field 'remotelayout'", RTCVideoView.class);
    target.locallayout = Utils.findRequiredViewAsType(source, R.id.local_rtc_video_view, "field 'locallayout'", RTCVideoView.class);
    target.callTimeTv = Utils.findRequiredViewAsType(source, R.id.callTimeTv, "field 'callTimeTv'", TextView.class);
    target.tvTalkbackName = Utils.findRequiredViewAsType(source, R.id.tv_talkback_name, "field 'tvTalkbackName'", TextView.class);
    target.ivMicmute = Utils.findRequiredViewAsType(source, R.id.iv_micmute, "field 'ivMicmute'", ImageView.class);
    target.tvMicmute = Utils.findRequiredViewAsType(source, R.id.tv_micmute, "field 'tvMicmute'", TextView.class);
    View view;
    // Four containers are both a field and a click target, so each is found once as a plain View.
    // It is then cast to LinearLayout for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_micmute, "field 'llMicmute' and method 'onViewClicked'");
    target.llMicmute = Utils.castView(view, R.id.ll_micmute, "field 'llMicmute'", LinearLayout.class);
    llMicmuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked container, passed on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accept_call, "field 'llAcceptCall' and method 'onViewClicked'");
    target.llAcceptCall = Utils.castView(view, R.id.ll_accept_call, "field 'llAcceptCall'", LinearLayout.class);
    llAcceptCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These icon and label pairs are bound only as fields; their clicks land on the enclosing
    // containers.
    target.ivSpeakerphone = Utils.findRequiredViewAsType(source, R.id.iv_speakerphone, "field 'ivSpeakerphone'", ImageView.class);
    target.tvSpeakerphone = Utils.findRequiredViewAsType(source, R.id.tv_speakerphone, "field 'tvSpeakerphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_speakerphone, "field 'llSpeakerphone' and method 'onViewClicked'");
    target.llSpeakerphone = Utils.castView(view, R.id.ll_speakerphone, "field 'llSpeakerphone'", LinearLayout.class);
    llSpeakerphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRemoteRender = Utils.findRequiredViewAsType(source, R.id.iv_remoteRender, "field 'ivRemoteRender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_btn, "field 'llOpenBtn' and method 'onViewClicked'");
    target.llOpenBtn = Utils.castView(view, R.id.ll_open_btn, "field 'llOpenBtn'", LinearLayout.class);
    llOpenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hang-up container is found only for its click, so the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ll_hangup_call, "method 'onViewClicked'");
    llHangupCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallSuperActivity target = this.target;
    // Calling unbind twice throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen bound fields are nulled, so the activity keeps no view references after unbind.
    target.remotelayout = null;
    target.locallayout = null;
    target.callTimeTv = null;
    target.tvTalkbackName = null;
    target.ivMicmute = null;
    target.tvMicmute = null;
    target.llMicmute = null;
    target.llAcceptCall = null;
    target.ivSpeakerphone = null;
    target.tvSpeakerphone = null;
    target.llSpeakerphone = null;
    target.ivRemoteRender = null;
    target.llOpenBtn = null;

    // Each of the five listeners is removed before its view reference is dropped; the anonymous
    // listeners hold the activity, so leaving them set would keep it reachable from the views.
    llMicmuteView.setOnClickListener(null);
    llMicmuteView = null;
    llAcceptCallView.setOnClickListener(null);
    llAcceptCallView = null;
    llSpeakerphoneView.setOnClickListener(null);
    llSpeakerphoneView = null;
    llOpenBtnView.setOnClickListener(null);
    llOpenBtnView = null;
    llHangupCallView.setOnClickListener(null);
    llHangupCallView = null;

    super.unbind();
  }
}
