/*
 * Declares the model, view and presenter roles for the invitation detail screen. The presenter
 * drives both network calls and pushes the results back through the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;

public class MyKeysShareInfoContract {

    public interface Model {
        /**
         * today carries the invite's start time as yyyy-MM-dd HH:mm, and the model appends the
         * seconds.
         */
        void queryInvite(String today,String doorRecordId,BasePresenter<View>.MyStringCallBack back);
        void updateShareReocrd(MyKayShareInfoBean bean,int type,BasePresenter<View>.MyStringCallBack back);
    }

    public interface View extends BaseView {
        void setMyKayShareInfoBean(MyKayShareInfoBean data);
        void notifyAdapter();

    }

    public interface Presenter {
        void queryInvite(String today,String doorRecordId);
        void updateShareReocrd(MyKayShareInfoBean bean,int type);
    }
}
