/*
 * Presenter for the recharge screen. It only builds a ChargeModel with the given class name and
 * offers no operations of its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class ChargePresenter extends BasePresenter<ChargeContract.View> implements ChargeContract.Presenter{

    private ChargeContract.Model mModel;

    public ChargePresenter(String className) {
        mModel = new ChargeModel(className);
    }
}
