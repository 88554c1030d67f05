/*
 * Declares the three interfaces that tie the paged door-record screen together. The presenter's
 * query methods take only a page index, and the model's matching methods add the presenter's
 * callback. The view receives either a parsed page or an end-of-list signal.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

public class OpenRecordsContract {

    public interface Model {
        void appQueryOpenRecord(int pageIndex, BasePresenter<View>.MyStringCallBack CallBack);

        void queryCallRecord(int pageIndex, BasePresenter<View>.MyStringCallBack CallBack);

        void querySuperScreenAllOpenRecord(int pageIndex, BasePresenter<View>.MyStringCallBack CallBack);
    }

    public interface View extends BaseView {
        /**
         * setOpenRecordsList takes the open-record query's response type. setSuperRecordsList
         * takes the type shared by the super-screen and call-record queries.
         */
        void setOpenRecordsList(DoorOpenRecordResponse doorOpenRecordResponse);
        void setSuperRecordsList(SuperOpenRecordResponse superOpenRecordResponse);
        void setOpenRecordsListEnd();
    }

    public interface Presenter {
        void appQueryOpenRecord(int pageIndex);

        void queryCallRecord(int pageIndex);

        void querySuperScreenAllOpenRecord(int pageIndex);
    }

}
