/*
 * Connects AddMemberAndCollectActivity's four view fields and three click targets to the inflated
 * layout, and reverses that in unbind. The single-argument constructor searches the window's decor
 * view. Each clickable view forwards to onViewClicked through a DebouncingOnClickListener, and is
 * kept in a field so unbind can detach its listener. unbind may run once; a second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class AddMemberAndCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind. A null value marks the bindings as already cleared.
     */
    private AddMemberAndCollectActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners.
     */
    private View llHomeNameView;
    private View btnStartCollectView;
    private View llMemberTypeView;

    @UiThread
    public AddMemberAndCollectActivity_ViewBinding(AddMemberAndCollectActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMemberAndCollectActivity_ViewBinding(final AddMemberAndCollectActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type.
        target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
        target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tvMemberType'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_home_name, "method 'onViewClicked'");
        llHomeNameView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_collect, "method 'onViewClicked'");
        btnStartCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_memberType, "method 'onViewClicked'");
        llMemberTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        AddMemberAndCollectActivity target = this.target;
        // Guards against a second unbind once target has been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvHomeName = null;
        target.tvMemberType = null;
        target.edtName = null;
        target.edtMobile = null;

        // Listeners are detached before the references are dropped.
        llHomeNameView.setOnClickListener(null);
        llHomeNameView = null;
        btnStartCollectView.setOnClickListener(null);
        btnStartCollectView = null;
        llMemberTypeView.setOnClickListener(null);
        llMemberTypeView = null;

        // The base class is unbound last, after this class's own fields are cleared.
        super.unbind();
    }

}
