/*
 * Sends the list filter as a POST with form parameters and hands the raw reply to the presenter's
 * callback, which parses it and updates the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralDetail;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.IntegralDetailRequest;

public class IntegralDetailModel extends BaseModel implements IntegralDetailContract.Model {

    public IntegralDetailModel(String className) {
        super(className);
    }

    @Override
    public void getIntegralDetailListData(IntegralDetailRequest request, BasePresenter<IntegralDetailContract.View>.MyStringCallBack myStringCallBack) {
        BaseApplication.getUser_2();

        // The four request values are forwarded as the strings the activity built. Page size is
        // fixed at 10 here and is never taken from the request.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getIntegralDetailListData)
                .addParams("changeType",request.getChangeType())
                .addParams("startDate",request.getStartDate())
                .addParams("endDate",request.getEndDate())
                .addParams("pageNum",request.getPageNum())
                .addParams("pageSize","10")
                .build()
                .execute(myStringCallBack);
    }
}
