/*
 * Binds the activity's frame container when constructed and clears it on unbind, after which the
 * parent binding releases its own views. The one-argument constructor binds against the window's
 * decor view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.message.message_inform;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class Message_InformActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Message_InformActivity target;

  @UiThread
  public Message_InformActivity_ViewBinding(Message_InformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Message_InformActivity_ViewBinding(Message_InformActivity target, View source) {
    super(target, source);

    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Message_InformActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;

    super.unbind();
  }
}
