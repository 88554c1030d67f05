/*
 * Declares the service-record contract: loading records by property id and finding the property's
 * phone by house id, each answered through the View.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ServiceRecordResponse;

import java.util.List;

public class ServiceRecordContract {

    public interface Model {
        /**
         * The Model adds the user's phone itself, so callers pass only the property id.
         */
        void queryServiceRecord(String propertyId, BasePresenter<View>.MyStringCallBack callBack);

        void findHousesPhone(String wyHouseId, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void showServiceRecord(List<ServiceRecordResponse> records);

        void callPhone(String phone);
    }

    public interface Presenter {
        void queryServiceRecord(String propertyId);

        void findHousesPhone(String wyHouseId);
    }
}
