/*
 * Requests one page of recharge records for a card with a POST to the recharge-record URL and
 * hands the raw reply to the given callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ChargeMoneyHistoryModel extends BaseModel implements ChargeMoneyHistoryContract.Model  {

    public ChargeMoneyHistoryModel(String className) {
        super(className);
    }

    @Override
    public void getRechargeRecord(String cardNo,int index,BasePresenter<ChargeMoneyHistoryContract.View>.MyStringCallBack myStringCallBack) {
        // index is sent as "start" and "count" is fixed at 10. The activity passes 1, 2, 3 and so
        // on for successive pages.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.getRechargeRecord)
                .addParams("cardNo", cardNo)
                .addParams("start", index+"")
                .addParams("count", "10")
                .addParams("desc", "1")
                .build()
                .execute(myStringCallBack);
    }
}
