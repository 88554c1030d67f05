/*
 * Ties the parking-record screen together: the view receives each page of records, the presenter
 * starts a query by page size and index, and the model sends it and reports back through the
 * presenter's string callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarParkHistory;

import java.util.List;

public class ParkRecordContract {

    public interface View extends BaseView{
        void showParkHisotry(List<SmartCarParkHistory.DataBean> list);
    }

    public interface Presenter{
        void queryParkHistory(int pageSize, int pageIndex);
    }

    public interface Model {
        void queryParkHistory(int pageSize, int pageIndex, BasePresenter<View>.MyStringCallBack back);
    }
}
