/*
 * A presenter that creates a RechargeModel from the given class name and keeps it in mModel. Its
 * string callbacks onResponse and onError have empty bodies, so any response or error that reaches
 * them is ignored.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recharge;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter, BasePresenter.DDStringCallBack{
    private RechargeContract.Model mModel;
    public RechargePresenter(String className) {
        mModel = new RechargeModel(className);
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String message, int id, int code) {

    }
}
