/*
 * Connects BaseLandscapeActivity's top bar to its fields and click handler: the constructor finds
 * btnLeft and tvTitle in the source view, casts them into the target's fields, and gives btnLeft,
 * tvTitle and btnRight a debouncing listener that calls onTopMenuClick. The found views are kept
 * so unbind can detach the listeners and clear the fields; unbind may run only once.
 */
package com.dd2007.app.aijiawuye.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class BaseLandscapeActivity_ViewBinding implements Unbinder {
    private BaseLandscapeActivity target;

    private View view2131296476;
    private View view2131298028;
    private View view2131296480;

    @UiThread
    public BaseLandscapeActivity_ViewBinding(BaseLandscapeActivity target) {
        // The single-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseLandscapeActivity_ViewBinding(final BaseLandscapeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with this description in the message.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onTopMenuClick'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onTopMenuClick'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view2131298028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopMenuClick(p0);
            }
        });
        // btnRight is wired only for clicks here; its field is assigned in onCreate instead.
        view = Utils.findRequiredView(source, R.id.btnRight, "method 'onTopMenuClick'");
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopMenuClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseLandscapeActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;

        // Listeners are removed so the views stop referring to the activity.
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131298028.setOnClickListener(null);
        view2131298028 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
    }
}
