/*
 * Binds AffirmMemberActivity's views. The constructor looks up the name field and the confirm
 * button and routes debounced clicks on the button to the activity's onClick. unbind releases
 * those references and can run only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.affirm_member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class AffirmMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AffirmMemberActivity target;

    private View affirmView;

    @UiThread
    public AffirmMemberActivity_ViewBinding(AffirmMemberActivity target, View source) {
        super(target, source);
        this.target = target;

        // Fails with an error naming edtName if the layout lacks edt_name or it is not an
        // EditText.
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        // The text "method 'onClick'" is only used in the error raised when btn_affirm is missing
        // from the layout.
        affirmView= Utils.findRequiredView(source, R.id.btn_affirm, "method 'onClick'");
        affirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
        AffirmMemberActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.edtName = null;

        // The listener is removed so the button no longer holds a path back to the activity.
        affirmView.setOnClickListener(null);
        affirmView = null;

        super.unbind();
    }

}
