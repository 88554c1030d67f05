/*
 * Connects CallZZWActivity's annotated fields to views in its layout and routes clicks from five
 * views to its onViewClicked. The constructor looks up each view by id and stores it in the
 * activity's field. For clickable views it also keeps its own reference, so unbind can detach the
 * listener later. unbind reverses this once: it nulls the activity's view fields and every
 * listener, then lets the base class clear its own bindings.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callZZW;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

import org.webrtc.zzwtec.SurfaceViewRenderer;

public class CallZZWActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CallZZWActivity target;

  private View micmuteView;

  private View acceptCallView;

  private View speakerphoneView;

  private View hangupCallView;

  private View openBtnView;

  @UiThread
  public CallZZWActivity_ViewBinding(CallZZWActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallZZWActivity_ViewBinding(final CallZZWActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.remoteRender = Utils.findRequiredViewAsType(source, R.id.remoteRender, "field 'remoteRender'", SurfaceViewRenderer.class);
    target.callTimeTv = Utils.findRequiredViewAsType(source, R.id.callTimeTv, "field 'callTimeTv'", TextView.class);
    target.tvTalkbackName = Utils.findRequiredViewAsType(source, R.id.tv_talkback_name, "field 'tvTalkbackName'", TextView.class);
    target.ivMicmute = Utils.findRequiredViewAsType(source, R.id.iv_micmute, "field 'ivMicmute'", ImageView.class);
    target.tvMicmute = Utils.findRequiredViewAsType(source, R.id.tv_micmute, "field 'tvMicmute'", TextView.class);
    // One lookup serves both the field and the click listener, and the view is kept in micmuteView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_micmute, "field 'llMicmute' and method 'onViewClicked'");
    target.llMicmute = Utils.castView(view, R.id.ll_micmute, "field 'llMicmute'", LinearLayout.class);
    micmuteView = view;
    // The debouncing listener ignores clicks that follow too quickly after the previous one, so a
    // double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accept_call, "field 'llAcceptCall' and method 'onViewClicked'");
    target.llAcceptCall = Utils.castView(view, R.id.ll_accept_call, "field 'llAcceptCall'", LinearLayout.class);
    acceptCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSpeakerphone = Utils.findRequiredViewAsType(source, R.id.iv_speakerphone, "field 'ivSpeakerphone'", ImageView.class);
    target.tvSpeakerphone = Utils.findRequiredViewAsType(source, R.id.tv_speakerphone, "field 'tvSpeakerphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_speakerphone, "field 'llSpeakerphone' and method 'onViewClicked'");
    target.llSpeakerphone = Utils.castView(view, R.id.ll_speakerphone, "field 'llSpeakerphone'", LinearLayout.class);
    speakerphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRemoteRender = Utils.findRequiredViewAsType(source, R.id.iv_remoteRender, "field 'ivRemoteRender'", ImageView.class);
    // Hang-up and open-door get only a listener and no field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_hangup_call, "method 'onViewClicked'");
    hangupCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_btn, "method 'onViewClicked'");
    openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallZZWActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remoteRender = null;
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

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    micmuteView.setOnClickListener(null);
    micmuteView = null;
    acceptCallView.setOnClickListener(null);
    acceptCallView = null;
    speakerphoneView.setOnClickListener(null);
    speakerphoneView = null;
    hangupCallView.setOnClickListener(null);
    hangupCallView = null;
    openBtnView.setOnClickListener(null);
    openBtnView = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
