/*
 * Connects HouseMessageActivity's annotated TextView fields to the views in a layout, wires the
 * cancel view's click to onViewClicked, and undoes all of it in unbind. The constructor looks up
 * each id under the source view and stores it in the activity field. The cancel view is also kept
 * here so its listener can be removed later. unbind clears the target, every field and that
 * listener before calling the base class, and a second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.house_message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class HouseMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private HouseMessageActivity target;

    /**
     * Holds the cancel view so unbind can detach its click listener.
     */
    private View view2131296530;

    @UiThread
    public HouseMessageActivity_ViewBinding(HouseMessageActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseMessageActivity_ViewBinding(final HouseMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is not in the layout, and the
        // description strings name the field and method in that message.
        target.cancelAuthentication = Utils.castView(view = Utils.findRequiredView(source, R.id.cancelAuthentication, "field 'cancelAuthentication' and method 'onViewClicked'"), R.id.cancelAuthentication, "field 'cancelAuthentication'", TextView.class);
        view2131296530 = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it has already
        // handled, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // The remaining fields need no listener, so each is found and cast to TextView in one
        // step.
        target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
        target.wyCompany = Utils.findRequiredViewAsType(source, R.id.wyCompany, "field 'wyCompany'", TextView.class);
        target.projectAddress = Utils.findRequiredViewAsType(source, R.id.projectAddress, "field 'projectAddress'", TextView.class);
        target.buildArea = Utils.findRequiredViewAsType(source, R.id.buildArea, "field 'buildArea'", TextView.class);
        target.contractArea = Utils.findRequiredViewAsType(source, R.id.contractArea, "field 'contractArea'", TextView.class);
        target.propertyRightsArea = Utils.findRequiredViewAsType(source, R.id.propertyRightsArea, "field 'propertyRightsArea'", TextView.class);
        target.sharedArea = Utils.findRequiredViewAsType(source, R.id.sharedArea, "field 'sharedArea'", TextView.class);
        target.functionCoefficient = Utils.findRequiredViewAsType(source, R.id.functionCoefficient, "field 'functionCoefficient'", TextView.class);
        target.sharedCoefficient = Utils.findRequiredViewAsType(source, R.id.sharedCoefficient, "field 'sharedCoefficient'", TextView.class);
        target.housekeeperName = Utils.findRequiredViewAsType(source, R.id.housekeeperName, "field 'housekeeperName'", TextView.class);
        target.housekeeperMobile = Utils.findRequiredViewAsType(source, R.id.housekeeperMobile, "field 'housekeeperMobile'", TextView.class);
        target.waterMeterNumber = Utils.findRequiredViewAsType(source, R.id.waterMeterNumber, "field 'waterMeterNumber'", TextView.class);
        target.wattHourMeter = Utils.findRequiredViewAsType(source, R.id.wattHourMeter, "field 'wattHourMeter'", TextView.class);
        target.gasMeter = Utils.findRequiredViewAsType(source, R.id.gasMeter, "field 'gasMeter'", TextView.class);
        target.handoverDate = Utils.findRequiredViewAsType(source, R.id.handoverDate, "field 'handoverDate'", TextView.class);
    }

    @Override
    public void unbind() {
        HouseMessageActivity target = this.target;
        // Guards against unbinding twice, because target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelAuthentication = null;
        target.projectName = null;
        target.houseName = null;
        target.wyCompany = null;
        target.projectAddress = null;
        target.buildArea = null;
        target.contractArea = null;
        target.propertyRightsArea = null;
        target.sharedArea = null;
        target.functionCoefficient = null;
        target.sharedCoefficient = null;
        target.housekeeperName = null;
        target.housekeeperMobile = null;
        target.waterMeterNumber = null;
        target.wattHourMeter = null;
        target.gasMeter = null;
        target.handoverDate = null;

        // Detaching the listener stops a late click from calling into a finished activity.
        view2131296530.setOnClickListener(null);
        view2131296530 = null;

        super.unbind();
    }
}
