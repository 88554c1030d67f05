/*
 * Connects SelectSexActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, stores it in the activity and routes both rows' clicks to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it may
 * run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.select_sex;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SelectSexActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectSexActivity target;

    private View llMaleView;
    private View llFemaleView;

    @UiThread
    public SelectSexActivity_ViewBinding(SelectSexActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after the activity's
        // content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
        super(target, source);

        this.target = target;

        target.maleMark = Utils.findRequiredViewAsType(source, R.id.maleMark, "field 'maleMark'", ImageView.class);
        View view;
        // Kept as a plain View reference so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.ll_male, "field 'llMale' and method 'onViewClicked'");
        target.llMale = Utils.castView(view, R.id.ll_male, "field 'llMale'", FrameLayout.class);
        llMaleView = view;
        // The debouncing listener stops rapid repeat taps from each reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.femaleMark = Utils.findRequiredViewAsType(source, R.id.femaleMark, "field 'femaleMark'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_female, "field 'llFemale' and method 'onViewClicked'");
        target.llFemale = Utils.castView(view, R.id.ll_female, "field 'llFemale'", FrameLayout.class);
        llFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectSexActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maleMark = null;
        target.llMale = null;
        target.femaleMark = null;
        target.llFemale = null;
        target.tvMale = null;
        target.tvFemale = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // rows no longer reference it.
        llMaleView.setOnClickListener(null);
        llMaleView = null;
        llFemaleView.setOnClickListener(null);
        llFemaleView = null;

        super.unbind();
    }
}
