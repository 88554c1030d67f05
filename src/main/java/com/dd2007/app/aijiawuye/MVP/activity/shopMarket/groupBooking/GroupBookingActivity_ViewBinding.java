/*
 * Binds the activity's four annotated view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, and the base binding receives the same target and root first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBooking;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GroupBookingActivity target;

    @UiThread
    public GroupBookingActivity_ViewBinding(GroupBookingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBookingActivity_ViewBinding(GroupBookingActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.group_booking_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.group_booking_SmartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.goodsNullImg = Utils.findRequiredViewAsType(source, R.id.goods_null_img, "field 'goodsNullImg'", ImageView.class);
        target.goodsNullText = Utils.findRequiredViewAsType(source, R.id.goods_null_text, "field 'goodsNullText'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupBookingActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.goodsNullImg = null;
        target.goodsNullText = null;

        // Fields of this class are cleared before the base binding unbinds.
        super.unbind();
    }
}
