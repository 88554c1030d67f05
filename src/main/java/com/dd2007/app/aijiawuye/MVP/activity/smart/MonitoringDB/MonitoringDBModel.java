/*
 * Sends the two POST requests for the monitoring screen and hands the raw responses to the given
 * callback without parsing them.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class MonitoringDBModel extends BaseModel implements MonitoringDBContract.Model {

    public MonitoringDBModel(String className) {
        super(className);
    }

    /**
     * 获取列表接口
     * @param id
     * @param date
     * @param callBack
     */
    @Override
    public void getMonitoringDBList(String id, String date, BasePresenter<MonitoringDBContract.View>.MyStringCallBack callBack) {
        // Posts the id and the yyyy-MM-dd date to a fixed endpoint; the presenter reads both the
        // entries and the base path from this response.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Monitoring.queryUrlByIdAndDate)
                .addParams("id",id)
                .addParams("date",date)
                .build()
                .execute(callBack);
    }

    @Override
    public void getMonitoringDBPlayUrl(String path, String url, BasePresenter<MonitoringDBContract.View>.MyStringCallBack callBack) {
        // The request goes to the full address built from the base path, not to a fixed endpoint.
        // The tapped entry is sent as "id" and this constant is sent as "cid".
        String cid="YOUR_MONITORING_CID";
        initBaseOkHttpPOST()
                .url(path)
                .addParams("id",url)
                .addParams("cid",cid)
                .build()
                .execute(callBack);
    }
}
