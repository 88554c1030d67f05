/*
 * Sends the transfer request to the server and hands the raw response to a presenter callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_turn_out;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class BalanceTurnOutModel extends BaseModel implements BalanceTurnOutContract.Model {


    public BalanceTurnOutModel(String className) {
        super(className);
    }

    @Override
    public void balanceTurnOut(String cardNo, String transferCardNo, String transferMoney,
                               BasePresenter<BalanceTurnOutContract.View>.MyStringCallBack myStringCallBack) {
        // Posts the source card, the destination card and the amount text as form parameters named
        // cardNo, transferCardNo and transferMoney; the outcome arrives through myStringCallBack.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.chargeTransfer)
                .addParams("cardNo",cardNo)
                .addParams("transferCardNo",transferCardNo)
                .addParams("transferMoney",transferMoney)
                .build()
                .execute(myStringCallBack);
    }
}
