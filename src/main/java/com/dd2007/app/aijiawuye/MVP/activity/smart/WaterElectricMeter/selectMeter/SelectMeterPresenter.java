/*
 * Presenter for the meter picker; it builds its model from the activity's tag and otherwise relies
 * on BasePresenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.selectMeter;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class SelectMeterPresenter extends BasePresenter<SelectMeterContract.View> implements SelectMeterContract.Presenter {

    private SelectMeterContract.Model mModel;

    public SelectMeterPresenter(String tag) {
        mModel = new SelectMeterModel(tag);
    }
}
