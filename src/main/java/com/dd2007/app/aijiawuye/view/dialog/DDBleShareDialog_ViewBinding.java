/*
 * Binds DDBleShareDialog's view fields to views found under a given root and routes clicks on the
 * cancel and share buttons to its onViewClicked; unbind undoes all of this. The constructor fills
 * the fields and keeps the two clickable views so their listeners can be removed later.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class DDBleShareDialog_ViewBinding implements Unbinder {
    private DDBleShareDialog target;

    private View cancelView;
    private View shareView;

    @UiThread
    public DDBleShareDialog_ViewBinding(final DDBleShareDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under the source view, so
        // every bound id must exist in that layout.
        target.mInputDays = Utils.findRequiredViewAsType(source, R.id.input_days, "field 'mInputDays'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_share_keys_cancle, "field 'mTvShareKeysCancle' and method 'onViewClicked'");
        target.mTvShareKeysCancle = Utils.castView(view, R.id.tv_share_keys_cancle, "field 'mTvShareKeysCancle'", TextView.class);
        cancelView = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_keys_share, "field 'mTvShareKeysShare' and method 'onViewClicked'");
        target.mTvShareKeysShare = Utils.castView(view, R.id.tv_share_keys_share, "field 'mTvShareKeysShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'mInputPhone'", EditText.class);
        target.mInputDaysLayout = Utils.findRequiredViewAsType(source, R.id.input_days_layout, "field 'mInputDaysLayout'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DDBleShareDialog target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mInputDays = null;
        target.mTvShareKeysCancle = null;
        target.mTvShareKeysShare = null;

        target.mInputPhone = null;
        target.mInputDaysLayout = null;

        // Listeners are removed so the retained views no longer refer back to the fragment through
        // the anonymous click handlers.
        cancelView.setOnClickListener(null);
        cancelView = null;

        shareView.setOnClickListener(null);
        shareView = null;

    }
}
