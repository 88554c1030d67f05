/*
 * Binds the tvText view of a TextActivity on top of the base-class bindings, and clears it again
 * on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class TextActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TextActivity target;

    @UiThread
    public TextActivity_ViewBinding(TextActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextActivity_ViewBinding(TextActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;

        super.unbind();
    }
}
