/*
 * Presenter for the smart tab; it only creates its model from the class name and declares no calls
 * of its own.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class MainSmartPresenter extends BasePresenter<MainSmartContract.View> implements MainSmartContract.Presenter {
    private MainSmartContract.Model mModel;

    public MainSmartPresenter(String className) {
        mModel = new MainSmartModel(className);
    }

}
