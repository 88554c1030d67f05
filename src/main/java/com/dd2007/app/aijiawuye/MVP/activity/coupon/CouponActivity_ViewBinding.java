/*
 * Binds CouponActivity's coupon RecyclerView by ID when constructed and clears it in unbind. The
 * binding can be unbound only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.coupon;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no rv_usable_coupon or it is not a RecyclerView.
        target.rvUsableCoupon = Utils.findRequiredViewAsType(source, R.id.rv_usable_coupon, "field 'rvUsableCoupon'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvUsableCoupon = null;

        super.unbind();
    }

}
