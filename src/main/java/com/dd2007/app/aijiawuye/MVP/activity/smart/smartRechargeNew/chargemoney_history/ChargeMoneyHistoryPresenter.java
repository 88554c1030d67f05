/*
 * Fetches recharge history through the model and passes the parsed result to the view.
 * getRechargeRecord gives the model a callback that parses the body into
 * ChargeMoneyHistoryResponse. A true state sends the whole response to
 * setChargeMoneyHistoryResponse; otherwise the server message is shown.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ChargeMoneyHistoryPresenter extends BasePresenter<ChargeMoneyHistoryContract.View> implements ChargeMoneyHistoryContract.Presenter, BasePresenter.DDStringCallBack {

    private ChargeMoneyHistoryContract.Model mModel;
    private String phone;


    public ChargeMoneyHistoryPresenter( String className) {
        super(false);
        mModel = new ChargeMoneyHistoryModel(className);

    }

    @Override
    public void getRechargeRecord(String cardNo, int index) {
        mModel.getRechargeRecord(cardNo,index, new MyStringCallBack() {
            @Override
            public void onResponse(String body, int id) {
                ChargeMoneyHistoryResponse response = BaseResult.parseToT(body, ChargeMoneyHistoryResponse.class);
                // When parsing yields null, nothing reaches the view, so the activity's page index
                // does not advance.
                if (response == null) {
                    return;
                }
                if (response.isState()) {
                    getView().setChargeMoneyHistoryResponse(response);
                } else {
                    getView().showMsg(response.getMsg());
                }
            }
        });
    }


    /**
     * Required by DDStringCallBack but left empty. Replies are handled by the callback that
     * getRechargeRecord creates.
     */
    @Override
    public void onResponse(String body, int id) {

    }

    @Override
    public void onError(String msg, int id, int i1) {

    }

}
