/*
 * Binds the info activity's annotated fields to the views with the matching ids and routes
 * apply-button taps to its onClick through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root to search. unbind clears every bound field and the
 * click listener, and it may run only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_into;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class WYEventInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the fields; set to null after the first unbind to mark the binding
   * cleared.
   */
  private WYEventInfoActivity target;

  /**
   * Kept separately so unbind can remove the click listener even after target.btnApply is nulled.
   */
  private View btnApplyView;

  @UiThread
  public WYEventInfoActivity_ViewBinding(WYEventInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WYEventInfoActivity_ViewBinding(final WYEventInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvEventFanwei = Utils.findRequiredViewAsType(source, R.id.tv_event_fanwei, "field 'tvEventFanwei'", TextView.class);
    target.tvEventStarttime = Utils.findRequiredViewAsType(source, R.id.tv_event_starttime, "field 'tvEventStarttime'", TextView.class);
    target.tvEventEndtime = Utils.findRequiredViewAsType(source, R.id.tv_event_endtime, "field 'tvEventEndtime'", TextView.class);
    target.tvEventJHtime = Utils.findRequiredViewAsType(source, R.id.tv_event_QJtime, "field 'tvEventJHtime'", TextView.class);
    target.tvEventPhone = Utils.findRequiredViewAsType(source, R.id.tv_event_phone, "field 'tvEventPhone'", TextView.class);
    target.tvEventDidian = Utils.findRequiredViewAsType(source, R.id.tv_event_didian, "field 'tvEventDidian'", TextView.class);
    target.webEventContent = Utils.findRequiredViewAsType(source, R.id.web_event_content, "field 'webEventContent'", WebView.class);
    // The button is looked up once and then cast, because the same view serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens the apply screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WYEventInfoActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvEventFanwei = null;
    target.tvEventStarttime = null;
    target.tvEventEndtime = null;
    target.tvEventJHtime = null;
    target.tvEventPhone = null;
    target.tvEventDidian = null;
    target.webEventContent = null;
    target.btnApply = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;

    super.unbind();
  }
}
