/*
 * Binds the activity's recyclerView field to the rv_mykeys view when the binding is built and sets
 * it to null on unbind. The one-argument constructor uses the window's decor view as the root to
 * search.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

/**
 * @desc 说明 MyKeysListNewActivity的ButterKnife
 */
public class MyKeysListNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyKeysListNewActivity target;

    @UiThread
    public MyKeysListNewActivity_ViewBinding(MyKeysListNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyKeysListNewActivity_ViewBinding(MyKeysListNewActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mykeys, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyKeysListNewActivity target = this.target;
        // target is cleared before the field, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        super.unbind();
    }
}
