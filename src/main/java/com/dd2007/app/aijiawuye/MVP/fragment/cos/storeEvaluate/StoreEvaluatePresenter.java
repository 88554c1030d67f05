/*
 * Presenter for the store evaluation screen: it builds a StoreEvaluateModel from the class name,
 * and both of its callback methods have empty bodies.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class StoreEvaluatePresenter extends BasePresenter<StoreEvaluateContract.View> implements StoreEvaluateContract.Presenter, BasePresenter.DDStringCallBack {
    private StoreEvaluateContract.Model mModel;


    public StoreEvaluatePresenter(String ClassName) {
        mModel = new StoreEvaluateModel(ClassName);

    }
    @Override
    public void onError(String url, int cmd, int reson) {
    }

    @Override
    public void onResponse(String response, int id) {
    }
}
