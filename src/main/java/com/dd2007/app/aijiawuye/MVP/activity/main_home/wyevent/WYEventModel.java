/*
 * Posts the event-list request to UrlStore.wy.findActivities through the base POST builder and
 * delivers the reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class WYEventModel extends BaseModel implements WYEventContract.Model{

    public WYEventModel(String className){
        super(className);
    }

    @Override
    public void getWYEvents(String houseId, BasePresenter<WYEventContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.wy.findActivities)
                .addParams("houseId", BaseApplication.getHomeDetailBean().getWyHouseId())
                .build().execute(myStringCallBack);
    }
}
