/*
 * Binds the notice detail screen's four TextViews and its WebView into the activity's fields by
 * resource ID, and clears them on unbind. The one-argument constructor uses the window's decor
 * view as the root. The superclass binds the base views before these lookups run. After unbind,
 * target is null, so calling unbind again throws instead of clearing twice.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class WYNoticeInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    private WYNoticeInfoActivity target;

    @UiThread
    public WYNoticeInfoActivity_ViewBinding(WYNoticeInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WYNoticeInfoActivity_ViewBinding(WYNoticeInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the ID is missing from the layout or the view has another type, so
        // the layout must contain all five views.
        target.tvNoticeScope = Utils.findRequiredViewAsType(source, R.id.tv_notice_scope, "field 'tvNoticeScope'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        target.webNoticeContent = Utils.findRequiredViewAsType(source, R.id.web_notice_content, "field 'webNoticeContent'", WebView.class);
        target.tvNoticeHouse = Utils.findRequiredViewAsType(source, R.id.tv_notice_house, "field 'tvNoticeHouse'", TextView.class);
        target.tvNoticeSendtime = Utils.findRequiredViewAsType(source, R.id.tv_notice_sendtime, "field 'tvNoticeSendtime'", TextView.class);
    }

    @Override
    public void unbind() {
        WYNoticeInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field leaves the activity with no references to these views once unbinding
        // is done.
        target.tvNoticeScope = null;
        target.tvNoticeTime = null;
        target.webNoticeContent = null;
        target.tvNoticeHouse = null;
        target.tvNoticeSendtime = null;
        super.unbind();
    }
}
