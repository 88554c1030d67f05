/*
 * Creates and keeps a PayDetailModel from the class name but has no methods; the detail screen
 * reads its data from the Intent.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayDetail;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class PayDetailPresenter extends BasePresenter<PayDetailContract.View> implements PayDetailContract.Presenter{

    private PayDetailContract.Model mModel;

    public PayDetailPresenter(String className) {
        mModel = new PayDetailModel(className);
    }

}
