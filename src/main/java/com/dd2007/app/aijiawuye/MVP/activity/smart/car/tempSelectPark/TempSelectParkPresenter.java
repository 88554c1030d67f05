/*
 * Presenter for the park picker. It creates a model from the class name but never calls it, so the
 * screen makes no requests.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempSelectPark;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class TempSelectParkPresenter extends BasePresenter<TempSelectParkContract.View> implements TempSelectParkContract.Presenter{

    private TempSelectParkContract.Model mModel;
    public TempSelectParkPresenter(String ClassName) {
        mModel = new TempSelectParkModel(ClassName);
    }
}
