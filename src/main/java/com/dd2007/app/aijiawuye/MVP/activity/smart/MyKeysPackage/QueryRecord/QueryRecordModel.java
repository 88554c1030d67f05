/*
 * Sends the paged record query as a POST built by the base model, with the search time, page
 * number, a fixed page size of 10 and the current user's phone. The raw response goes directly to
 * the caller's callback, which handles success and error.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;

/**
 * 功能描述：查询记录Model
 */
public class QueryRecordModel extends BaseModel implements QueryRecordContract.Model {


    public QueryRecordModel(String className) {
        super(className);
    }

    @Override
    public void queryAllRecords(String time, int pageNum, BasePresenter<QueryRecordContract.View>.MyStringCallBack callBack) {
        UserBean userInfo = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST()
                .url(UrlStore.Smart.DoorNew2.queryAllRecords)
                .addParams("searchTime", time)
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", "10")
                .addParams("mobile", userInfo.getPhone())
                .build()
                .execute(callBack);
    }

}
