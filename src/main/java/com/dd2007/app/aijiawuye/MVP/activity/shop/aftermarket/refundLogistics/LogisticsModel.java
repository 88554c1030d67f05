/*
 * Posts the refund-logistics query to the queryLogisticsInfo endpoint, adding the refund id as the
 * parameter "refundId". The raw response string is handed to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundLogistics;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class LogisticsModel extends BaseModel implements LogisticsConterct.Model {
    public LogisticsModel(String className) {
        // The class name goes to BaseModel, which builds the base POST request used below.
        super(className);
    }

    @Override
    public void queryRefundOrderLogisticsInfo(String refundId, BasePresenter<LogisticsConterct.View>.MyStringCallBack myStringCallBack) {
        BaseApplication.getUser_2().getMobileToken();
        initBaseOkHttpCosPOST().url(UrlStore.Cos.queryLogisticsInfo)
                .addParams("refundId", refundId)
                .build()
                .execute(myStringCallBack);
    }
}
