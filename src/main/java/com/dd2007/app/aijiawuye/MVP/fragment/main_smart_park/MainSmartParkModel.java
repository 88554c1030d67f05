/*
 * Sends the monthly-card vehicle query as a POST to a fixed endpoint with no added parameters, and
 * hands the raw response string to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_park;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class MainSmartParkModel extends BaseModel implements MainSmartParkContract.Model {
    public MainSmartParkModel(String className) {
        super(className);
    }

    @Override
    public void queryCloudCardMains(BasePresenter<MainSmartParkContract.View>.MyStringCallBack stringCallBack) {
        initBaseOkHttpPOST().url(UrlStore.Smart.Car.queryCloudCardMains)
                .build()
                .execute(stringCallBack);
    }
}
