/*
 * Posts the charging-record query for one card and hands the raw reply to the presenter's
 * callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class RechargeHistoryModel extends BaseModel implements RechargeHistoryContract.Model {

    public RechargeHistoryModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void getChargeRecord(String cardNo, int startPage, BasePresenter<RechargeHistoryContract.View>.MyStringCallBack callBack) {
        // start carries the activity's page counter (1, 2, 3...), count fixes 20 rows per request,
        // and desc is a constant flag.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.getChargeRecord)
                .addParams("cardNo", cardNo)
                .addParams("start", "" + startPage)
                .addParams("count", "20")
                .addParams("desc", "1")
                .build().execute(callBack);

    }
}
