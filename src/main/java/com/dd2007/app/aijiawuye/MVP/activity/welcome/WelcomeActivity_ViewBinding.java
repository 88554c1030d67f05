/*
 * ButterKnife binding for the splash screen. It fills ivAdHome, flAdHome and tvSkip from the
 * layout and routes taps on the ad image and the skip text to onViewClicked, which tells them
 * apart by view id. The click views are kept in fields so that unbind can detach their listeners.
 * The one-argument constructor searches under the window's decor view, and a missing or mistyped
 * view fails at bind time.
 */
package com.dd2007.app.aijiawuye.MVP.activity.welcome;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeActivity target;

    private View adHomeClickView;
    private View skipClickView;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        super(target, source);

        this.target = target;

        View ddView;
        ddView = Utils.findRequiredView(source, R.id.iv_adHome, "field 'ivAdHome' and method 'onViewClicked'");
        target.ivAdHome = Utils.castView(ddView, R.id.iv_adHome, "field 'ivAdHome'", ImageView.class);
        adHomeClickView = ddView;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // which limits rapid repeated taps.
        ddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flAdHome = Utils.findRequiredViewAsType(source, R.id.fl_adHome, "field 'flAdHome'", FrameLayout.class);
        ddView = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(ddView, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        skipClickView = ddView;
        ddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAdHome = null;
        target.flAdHome = null;
        target.tvSkip = null;

        // Listeners are removed before the views are released, so neither view keeps a reference
        // to the activity through its click handler.
        adHomeClickView.setOnClickListener(null);
        adHomeClickView = null;
        skipClickView.setOnClickListener(null);
        skipClickView = null;

        super.unbind();
    }
}
