/*
 * Builds form POST requests for the two card queries and passes each reply straight to the
 * caller's callback. The model keeps no state, so results and errors reach the view only through
 * that callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_detailed;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class BalanceDetailedModel extends BaseModel implements BalanceDetailedContract.Model {
    public BalanceDetailedModel(String className) {
        super(className);
    }

    @Override
    public void requestBalanceDetailed(String cardNo, BasePresenter<BalanceDetailedContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.queryChargeCardBalanceDetail)
                .addParams("cardNo", cardNo)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryChargeTransferRecord(String mCardNo, int pageIndex, BasePresenter<BalanceDetailedContract.View>.MyStringCallBack myStringCallBack) {
        // The page number is sent as text, and the page size is fixed at ten, so the caller
        // chooses only which page to fetch.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.queryChargeTransferRecord)
                .addParams("cardNo", mCardNo)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .build()
                .execute(myStringCallBack);
    }
}
