/*
 * Presenter that only creates the model from the class name and declares no methods, so the screen
 * makes no requests through it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class ElectricMetersPresenter extends BasePresenter<ElectricMetersContract.View>
        implements ElectricMetersContract.Presenter {

    private ElectricMetersContract.Model mModel;

    public ElectricMetersPresenter(String className) {
        mModel = new ElectricMetersModel(className);
    }
}
