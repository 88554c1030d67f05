/*
 * Sends the camera list request for the current home, using its house id and a fixed userType of
 * 1.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_monitoring;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class MainSmartMonitoringModel extends BaseModel implements MainSmartMonitoringContract.Model {
    public MainSmartMonitoringModel(String TAG){
        super(TAG);
    }

    @Override
    public void getMonitoringList(BasePresenter<MainSmartMonitoringContract.View>.MyStringCallBack callBack) {
        // Without home details no request is sent, so callBack is never invoked and the caller
        // gets neither a response nor an error.
        if(BaseApplication.getHomeDetailBean()!=null){
            super.initBaseOkHttpPOST()
                    .url(UrlStore.Smart.Monitoring.queryCrameraByHid)
                    .addParams("hid", BaseApplication.getHomeDetailBean().getHouseId())
                    .addParams("userType","1")
                    .build().execute(callBack);
        }
    }
}
