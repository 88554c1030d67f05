/*
 * Declares the record query roles: the view takes a page of records, the presenter requests a
 * search time and page number, and the model sends that request and answers through the
 * presenter's string callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

/**
 * 功能描述：查询记录Contract
 */
public class QueryRecordContract {

    public interface View extends BaseView {
        void setRecordsList(SuperOpenRecordResponse data);
    }


    public interface Presenter {
        void queryAllRecords(String time, int pageNum);

    }

    public interface Model {
        void queryAllRecords(String time, int pageNum, BasePresenter<View>.MyStringCallBack callBack);

    }
}
