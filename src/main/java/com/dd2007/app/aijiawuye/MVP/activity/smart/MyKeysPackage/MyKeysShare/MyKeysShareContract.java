/*
 * Defines the key-sharing screen's contract: the presenter takes a share request, the model sends
 * it and reports the raw response through the presenter's string callback, and the view receives
 * the outcome as state, parsed data and message.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.AddShareRecordRequest;

public class MyKeysShareContract {
    public interface Model{
        void addShareRecord(AddShareRecordRequest request,BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    public interface View extends BaseView {
        void setShareResponser(boolean state, MyKayShareInfoBean data,String msg);
    }

    public interface Presenter{
        void addShareRecord(AddShareRecordRequest request);
    }
}
