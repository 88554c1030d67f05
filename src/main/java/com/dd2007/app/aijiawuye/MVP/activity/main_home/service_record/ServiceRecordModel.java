/*
 * Builds the two form POSTs of the service-record screen. The record query goes to a path on the
 * property server's base url and adds the logged-in user's phone, so records are matched to both
 * the room and the person who filed them; the phone lookup sends the house id.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ServiceRecordModel extends BaseModel implements ServiceRecordContract.Model {

    public ServiceRecordModel(String className) {
        super(className);
    }

    @Override
    public void queryServiceRecord(String propertyId, BasePresenter<ServiceRecordContract.View>.MyStringCallBack callBack) {
        // The records of complaints and repairs that saveMultipleYJK filed for this room and phone.
        initBaseOkHttpPOST().url(BaseApplication.getWYUrl() + "app/findServiceRecord.dd")
                .addParams("PropertyId", propertyId)
                .addParams("yuyuePhone", BaseApplication.getUser_2().getPhone())
                .build()
                .execute(callBack);
    }

    @Override
    public void findHousesPhone(String wyHouseId, BasePresenter<ServiceRecordContract.View>.MyStringCallBack callBack) {
        // The form field is houseId, filled with the home's wyHouseId.
        initBaseOkHttpPOST().url(UrlStore.wy.findHousesPhone)
                .addParams("houseId", wyHouseId)
                .build()
                .execute(callBack);
    }
}
