/*
 * Turns the view's two card queries into model requests and filters each JSON reply before it
 * reaches the view. A reply that fails to parse is dropped silently, and a reply whose state flag
 * is false shows its message. Only non-empty data is pushed to the view. An empty transfer-record
 * page is reported as the end of paging, while an empty balance list is ignored.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_detailed;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.OneCardBlanceDetailedResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.TurnOutRecordResponse;

import okhttp3.Call;

public class BalanceDetailedPresenter extends BasePresenter<BalanceDetailedContract.View> implements BalanceDetailedContract.Presenter {
    private BalanceDetailedModel model;

    public BalanceDetailedPresenter(String className) {
        model = new BalanceDetailedModel(className);
    }


    @Override
    public void requestBalanceDetailed(String cardNo) {
        model.requestBalanceDetailed(cardNo, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(java.lang.String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it clears even when the reply is
                // dropped below.
                getView().hideProgressBar();
                OneCardBlanceDetailedResponse resObj = OneCardBlanceDetailedResponse.parseToT(response, OneCardBlanceDetailedResponse.class);
                if (resObj == null) return;
                if (!resObj.isState()) {
                    getView().showErrorMsg(resObj.getMsg());
                    return;
                }
                // An empty balance list leaves the adapter untouched, so whatever it showed before
                // stays on screen.
                if (resObj.getData() == null || resObj.getData().isEmpty())
                    return;
                getView().showBalanceDetailed(resObj.getData());
            }
        });
    }

    @Override
    public void queryChargeTransferRecord(String mCardNo,int pageIndex) {
        model.queryChargeTransferRecord(mCardNo,pageIndex,new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(java.lang.String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                TurnOutRecordResponse resObj=TurnOutRecordResponse.parseToT(response,TurnOutRecordResponse.class);
                if (resObj==null){
                    return;
                }
                if (!resObj.isState()){
                    // The activity's showErrorMsg also steps its page counter back, so a failed
                    // page can be requested again.
                    getView().showErrorMsg(resObj.getMsg());
                    return;
                }
                // Empty data means the previous page was the last one; for example, with ten rows
                // per page and 25 records, page 4 returns nothing and paging ends.
                if (resObj.getData()==null||resObj.getData().isEmpty()){
                    getView().showTurnOutRecordFinish();
                    return;
                }
                getView().showTurnOutRecord(resObj.getData());
            }
        });
    }
}
