/*
 * Sends the order logistics query as a POST built by the base class, with the order number as the
 * only added parameter, and hands the raw response to the given callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsInfo;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class LogisticsInfoModel extends BaseModel implements LogisticsInfoContract.Model {
    public LogisticsInfoModel(String className) {
        super(className);
    }

    @Override
    public void queryOrderLogisticsInfo(String orderNo, BasePresenter<LogisticsInfoContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST().url(UrlStore.Cos.queryOrderLogisticsInfo)
                .addParams("orderNo", orderNo)
                .build().execute(myStringCallBack);
    }

}
