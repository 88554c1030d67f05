/*
 * Butter Knife binding for the flash-sale search screen: it fills the activity's recyclerView
 * field from the view tree and clears it again on unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class VieBuyingSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VieBuyingSearchActivity target;

    @UiThread
    public VieBuyingSearchActivity_ViewBinding(VieBuyingSearchActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VieBuyingSearchActivity_ViewBinding(VieBuyingSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VieBuyingSearchActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
