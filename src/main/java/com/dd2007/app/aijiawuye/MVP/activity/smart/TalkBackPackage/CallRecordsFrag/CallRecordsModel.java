/*
 * Sends a request for one page of call records as a form POST with the property id, the page index
 * and a fixed page size, and hands the response to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class CallRecordsModel extends BaseModel implements CallRecordsContract.Model {
    public CallRecordsModel(String className) {
        super(className);
    }

    @Override
    public void queryCallRecord(String propertyId,int pageIndex,BasePresenter<CallRecordsContract.View>.MyStringCallBack callBack) {
        // pageIndex is sent as a string, so 2 becomes "2", and each page is fixed at 10 rows.
        initBaseOkHttpPOST()
                 .url(UrlStore.Smart.TalkBack.queryCallRecord)
                 .addParams("propertyId",propertyId)
                 .addParams("pageIndex",pageIndex + "")
                 .addParams("pageSize","10")
                .build()
                 .execute(callBack);


    }
}
