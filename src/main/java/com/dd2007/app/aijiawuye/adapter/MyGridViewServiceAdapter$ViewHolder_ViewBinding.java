/*
 * Fills the two view fields of MyGridViewServiceAdapter.ViewHolder from a row view and clears them
 * again. The constructor binds them; unbind nulls both fields and the target reference, and a
 * second unbind throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class MyGridViewServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyGridViewServiceAdapter.ViewHolder target;

    @UiThread
    public MyGridViewServiceAdapter$ViewHolder_ViewBinding(MyGridViewServiceAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed; a missing view or one of another type fails here with
        // the quoted field name in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field img_enter is bound to the layout id img_icon, so the two names differ.
        target.img_enter = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_enter'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGridViewServiceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.tv_title = null;
        target.img_enter = null;
    }
}
