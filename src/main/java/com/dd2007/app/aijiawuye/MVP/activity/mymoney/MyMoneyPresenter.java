/*
 * Receives the activity's requests, passes them to MyMoneyModel with a callback, and turns each
 * response into a view call. Both queries follow one rule. A response that fails to parse or has a
 * false state finishes the refresh through onRefreshError. A false state also shows the server
 * message, and only a true state delivers data. The record query also passes the page count from
 * the response's parms, so the activity knows where paging stops.
 */
package com.dd2007.app.aijiawuye.MVP.activity.mymoney;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MoneyAndScoreResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OwnerDealRecordResponse;

public class MyMoneyPresenter extends BasePresenter<MyMoneyContract.View> implements MyMoneyContract.Presenter, BasePresenter.DDStringCallBack {

    private MyMoneyContract.Model mModel;

    /**
     * The class name is handed to the model as its tag.
     */
    public MyMoneyPresenter(String className) {
        mModel = new MyMoneyModel(className);
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String error, int id, int type) {
        // Any error reaching this callback only stops the refresh spinner; no message is shown.
        getView().onRefreshError();
    }

    /*查询余额*/
    @Override
    public void queryUserMoneyAndScore() {
        setDialogShow(false);
        mModel.queryUserMoneyAndScore(new BasePresenter<MyMoneyContract.View>.MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                MoneyAndScoreResponse moneyAndScoreResponse = BaseResult.parseToT(response, MoneyAndScoreResponse.class);
                if (moneyAndScoreResponse == null) {
                    getView().onRefreshError();
                } else {
                    if (!moneyAndScoreResponse.isState()) {
                        getView().onRefreshError();
                        getView().showErrorMsg(moneyAndScoreResponse.getMsg());
                    } else {
                        getView().setMoneyAndScore(moneyAndScoreResponse.getData());
                    }
                }
            }
        });
    }

    /*查询用户余额变动记录*/
    @Override
    public void queryOwnerDealRecord(int pageIndex,String type) {
        setDialogShow(false);
        mModel.queryOwnerDealRecord(pageIndex, type, new BasePresenter<MyMoneyContract.View>.MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                // A null result from parseToT is handled the same way as a failed request.
                OwnerDealRecordResponse ownerDealRecordResponse = BaseResult.parseToT(response, OwnerDealRecordResponse.class);
                if (ownerDealRecordResponse == null) {
                    getView().onRefreshError();
                } else {
                    if (!ownerDealRecordResponse.isState()) {
                        getView().onRefreshError();
                        getView().showErrorMsg(ownerDealRecordResponse.getMsg());
                    } else {
                        getView().setOwnerDealRecordList(ownerDealRecordResponse.getData(),ownerDealRecordResponse.getParms().getPageCount());
                    }
                }
            }
        });
    }
}
