/*
 * MVP contract for paged call records. The presenter takes a property id and a page number, the
 * model sends the request and reports to a presenter callback, and the view receives the parsed
 * page or null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

public class CallRecordsContract {
    public interface View extends BaseView {
        void setCallRecordsList(CallRecordsResponse callRecordsList);
    }

    public interface Model {
        void queryCallRecord(String propertyId,int pageIndex,BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface Presenter {
        void queryCallRecord(String propertyId,int pageIndex);
    }
}
