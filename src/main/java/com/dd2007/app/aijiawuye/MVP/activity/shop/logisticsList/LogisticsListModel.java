/*
 * Sends the logistics request for one order number as a POST built by the base model, and delivers
 * the raw response to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsList;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class LogisticsListModel extends BaseModel implements LogisticsListContract.Model {

    public LogisticsListModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void queryOrderLogisticsInfo(String orderNo, BasePresenter<LogisticsListContract.View>.MyStringCallBack callBack) {
        // orderNo is the only parameter this method adds to the request.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryOrderLogisticsInfo)
                .addParams("orderNo",orderNo)
                .build().execute(callBack);
    }
}
