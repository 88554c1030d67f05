/*
 * Binds the views of an ApplyCarCard activity's layout to that activity's fields, wires their
 * click handling, and undoes both on unbind. The one-argument constructor uses the window's decor
 * view as the root and hands off to the two-argument constructor. That constructor lets
 * BaseActivity_ViewBinding bind its part first, then finds each required view by id, casts it to
 * its declared type and stores it on the target. Ten clickable views are also kept in this
 * object's own fields: eight route clicks to target.onViewClicked and two route to
 * target.PhotoViewClick. unbind may run only once; it nulls the target's fields, detaches every
 * kept listener and then calls the base unbind.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.applyCard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ApplyCarCard_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind, so a null value marks bindings that are
     * already released.
     */
    private ApplyCarCard target;

    /**
     * Each clickable view is held here as well as on the target, because unbind nulls the target's
     * fields before it detaches listeners and still needs these references to do so.
     */
    private View view2131298544;
    private View view2131298542;
    private View view2131297325;
    private View view2131297324;
    private View view2131297327;
    private View view2131298490;
    private View view2131298489;
    private View view2131297960;
    private View view2131297961;
    private View view2131298511;
    /**
     * Searching from the decor view covers the whole window, so a view with any of these ids is
     * found anywhere in the activity's content.
     */
    @UiThread
    public ApplyCarCard_ViewBinding(ApplyCarCard target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCarCard_ViewBinding(final ApplyCarCard target, View source) {
        // The base binding runs first, so the views it binds are already set before this class
        // binds its own.
        super(target, source);

        this.target = target;

        View view;
        // The description string is used only in the error raised when no view with this id exists
        // under source. A layout missing any of these ids makes construction fail rather than
        // leave a null field.
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince' and method 'onViewClicked'");
        // castView checks the found view against TextView and fails with the field description if
        // the type differs, so a layout change to another widget type surfaces here.
        target.mTvTemplateSmartCardApplyProvince = Utils.castView(view, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince'", TextView.class);
        view2131298544 = view;
        // The debouncing listener drops a second click that arrives before the first one is
        // released, so a quick double tap calls onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Eight views share this one handler, so onViewClicked has to tell them apart by
                // the view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // For views with no listener, lookup and cast are combined in one call and no extra
        // reference is kept, since unbind has nothing to detach from them.
        target.mTvTemplateSmartCarType = Utils.findRequiredViewAsType(source, R.id.tv_templateSmart_carType, "field 'mTvTemplateSmartCarType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "field 'mTvTemplateSmartCarNumAdd' and method 'onViewClicked'");
        target.mTvTemplateSmartCarNumAdd = Utils.castView(view, R.id.tv_templateSmart_carNum_add, "field 'mTvTemplateSmartCarNumAdd'", TextView.class);
        view2131298542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlTemplateSmartCarApplyNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApplyNumAdd, "field 'mLlTemplateSmartCarApplyNumAdd'", LinearLayout.class);
        target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);
        target.mLlSmartApplyCarNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'mLlSmartApplyCarNumAdd'", LinearLayout.class);
        target.mTvSmartApplyCarPlace = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_carPlace, "field 'mTvSmartApplyCarPlace'", TextView.class);
        // Here the clickable view is the LinearLayout row rather than its text, so a tap anywhere
        // in the car place row reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace' and method 'onViewClicked'");
        target.mLlSmartApplyCarCarPlace = Utils.castView(view, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace'", LinearLayout.class);
        view2131297325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSmartApplyCarCardType = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_carCardType, "field 'mTvSmartApplyCarCardType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carCardType, "field 'mLlSmartApplyCarCarCardType' and method 'onViewClicked'");
        target.mLlSmartApplyCarCarCardType = Utils.castView(view, R.id.ll_smart_applyCar_carCardType, "field 'mLlSmartApplyCarCarCardType'", LinearLayout.class);
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSmartApplyPermission = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_permission, "field 'mTvSmartApplyPermission'", TextView.class);
        target.mLlSmartApplyCarPermission = Utils.findRequiredViewAsType(source, R.id.ll_smart_applyCar_permission, "field 'mLlSmartApplyCarPermission'", LinearLayout.class);
        // The open-number field is an EditText and has no click binding, so its input is read by
        // the activity rather than reported through onViewClicked.
        target.mEdtvSmartCarApplyOpenNum = Utils.findRequiredViewAsType(source, R.id.edtv_smart_carApply_openNum, "field 'mEdtvSmartCarApplyOpenNum'", EditText.class);
        target.mTvSmartCarApplyTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_smart_carApply_totalPrice, "field 'mTvSmartCarApplyTotalPrice'", TextView.class);
        target.mTvSmartApplyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_startTime, "field 'mTvSmartApplyStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_startTime, "field 'mLlSmartApplyCarStartTime' and method 'onViewClicked'");
        target.mLlSmartApplyCarStartTime = Utils.castView(view, R.id.ll_smart_applyCar_startTime, "field 'mLlSmartApplyCarStartTime'", LinearLayout.class);
        view2131297327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the start time, which is clicked through its surrounding row, the end time and
        // the car number below are clickable TextViews themselves.
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_endTime, "field 'mTvSmartCarApplyEndTime' and method 'onViewClicked'");
        target.mTvSmartCarApplyEndTime = Utils.castView(view, R.id.tv_smart_carApply_endTime, "field 'mTvSmartCarApplyEndTime'", TextView.class);
        view2131298490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "field 'mTvSmartCarApplyCarNumber' and method 'onViewClicked'");
        target.mTvSmartCarApplyCarNumber = Utils.castView(view, R.id.tv_smart_carApply_carNumber, "field 'mTvSmartCarApplyCarNumber'", TextView.class);
        view2131298489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTemplateTvSmartCarApplyTitle1 = Utils.findRequiredViewAsType(source, R.id.template_tv_smart_carApply_title1, "field 'mTemplateTvSmartCarApplyTitle1'", TextView.class);
        target.mTemplateSmartCarApplyTitle2 = Utils.findRequiredViewAsType(source, R.id.template_smart_carApply_title2, "field 'mTemplateSmartCarApplyTitle2'", TextView.class);
        // The two image views go to PhotoViewClick instead of onViewClicked, so photo taps are
        // handled apart from the form's other clicks.
        view = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img1, "field 'mTemplateImgSmartCarApplyImg1' and method 'PhotoViewClick'");
        target.mTemplateImgSmartCarApplyImg1 = Utils.castView(view, R.id.template_img_smart_carApply_img1, "field 'mTemplateImgSmartCarApplyImg1'", ImageView.class);
        view2131297960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PhotoViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img2, "field 'mTemplateImgSmartCarApplyImg2' and method 'PhotoViewClick'");
        target.mTemplateImgSmartCarApplyImg2 = Utils.castView(view, R.id.template_img_smart_carApply_img2, "field 'mTemplateImgSmartCarApplyImg2'", ImageView.class);
        view2131297961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PhotoViewClick(p0);
            }
        });
        target.mTemplateLlSmartCarApplyCardPhoto = Utils.findRequiredViewAsType(source, R.id.template_ll_smart_carApply_cardPhoto, "field 'mTemplateLlSmartCarApplyCardPhoto'", LinearLayout.class);
        target.mLlSmartApplyPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_smart_apply_photoLayout, "field 'mLlSmartApplyPhotoLayout'", LinearLayout.class);
        // Registered last, this view is the eighth and final view routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_smart_cardApply_apply, "field 'mTvSmartCardApplyApply' and method 'onViewClicked'");
        target.mTvSmartCardApplyApply = Utils.castView(view, R.id.tv_smart_cardApply_apply, "field 'mTvSmartCardApplyApply'", TextView.class);
        view2131298511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyCarCard target = this.target;
        // A second call finds target already null and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above, even though the
        // release below is still in progress.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree, and any later
        // use of these fields in the activity then fails with a null reference.
        target.mTvTemplateSmartCardApplyProvince = null;
        target.mTvTemplateSmartCarType = null;
        target.mTvTemplateSmartCarNumAdd = null;
        target.mLlTemplateSmartCarApplyNumAdd = null;
        target.mLlTemplateSmartCarApplyCarNum = null;
        target.mLlSmartApplyCarNumAdd = null;
        target.mTvSmartApplyCarPlace = null;
        target.mLlSmartApplyCarCarPlace = null;
        target.mTvSmartApplyCarCardType = null;
        target.mLlSmartApplyCarCarCardType = null;
        target.mTvSmartApplyPermission = null;
        target.mLlSmartApplyCarPermission = null;
        target.mEdtvSmartCarApplyOpenNum = null;
        target.mTvSmartCarApplyTotalPrice = null;
        target.mTvSmartApplyStartTime = null;
        target.mLlSmartApplyCarStartTime = null;
        target.mTvSmartCarApplyEndTime = null;
        target.mTvSmartCarApplyCarNumber = null;
        target.mTemplateTvSmartCarApplyTitle1 = null;
        target.mTemplateSmartCarApplyTitle2 = null;
        target.mTemplateImgSmartCarApplyImg1 = null;
        target.mTemplateImgSmartCarApplyImg2 = null;
        target.mTemplateLlSmartCarApplyCardPhoto = null;
        target.mLlSmartApplyPhotoLayout = null;
        target.mTvSmartCardApplyApply = null;

        // Each anonymous listener holds the target, so clearing the listener before dropping the
        // view stops the view from keeping the activity reachable.
        view2131298544.setOnClickListener(null);
        view2131298544 = null;
        view2131298542.setOnClickListener(null);
        view2131298542 = null;
        view2131297325.setOnClickListener(null);
        view2131297325 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
        view2131298490.setOnClickListener(null);
        view2131298490 = null;
        view2131298489.setOnClickListener(null);
        view2131298489 = null;
        view2131297960.setOnClickListener(null);
        view2131297960 = null;
        view2131297961.setOnClickListener(null);
        view2131297961 = null;
        view2131298511.setOnClickListener(null);
        view2131298511 = null;

        // The base unbind runs last, the reverse of construction, where the base bound first.
        super.unbind();
    }
}
