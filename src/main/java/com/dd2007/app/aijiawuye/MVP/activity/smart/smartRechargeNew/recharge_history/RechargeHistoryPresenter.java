/*
 * Links the history model and view. It forwards each page request to the model, parses the reply
 * into a RechargeHistoryResponse, and routes it to the view as data or as an error message.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

public class RechargeHistoryPresenter extends BasePresenter<RechargeHistoryContract.View> implements RechargeHistoryContract.Presenter {

    private RechargeHistoryContract.Model mModel;
    private String phone;

    public RechargeHistoryPresenter(String classname) {
        super(false);
        mModel = new RechargeHistoryModel(classname);
    }


    @Override
    public void getChargeRecord(String cardNo, int startPage) {
        mModel.getChargeRecord(cardNo, startPage, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                RechargeHistoryResponse responseBody = BaseResult.parseToT(response, RechargeHistoryResponse.class);
                // An unparseable reply returns here without calling the view, so neither
                // showErrorMsg nor setRechargeHistoryResponse runs.
                if (responseBody == null) {
                    return;
                }
                // A false state passes the server's message to the view's error path.
                if (!responseBody.isState()) {
                    getView().showErrorMsg(responseBody.getMsg());
                    return;
                }
                getView().setRechargeHistoryResponse(responseBody);

            }
        });
    }

}
