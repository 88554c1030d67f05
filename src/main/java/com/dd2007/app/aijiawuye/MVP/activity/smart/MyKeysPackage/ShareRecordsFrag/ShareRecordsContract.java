/*
 * Defines the share-record screen's three roles. The model sends paged query and update requests,
 * the presenter turns their replies into view calls, and the view shows, ends or refreshes the
 * list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.DoorShareRecordResponse;

public class ShareRecordsContract {

    public interface Model {
        /**
         * pageIndex counts from 1, as the fragment passes it.
         */
        void queryShareReocrd(int pageIndex, BasePresenter<View>.MyStringCallBack callBack);

        void updateShareReocrd(MyKayShareInfoBean bean, int type, BasePresenter<View>.MyStringCallBack callBack);

    }

    public interface View extends BaseView {
        void setShareRecordsList(DoorShareRecordResponse response);

        void setShareRecordsFinish();

        void notifyAdapter();

    }

    public interface Presenter {
        void queryShareReocrd(int pageIndex);

        void updateShareReocrd(MyKayShareInfoBean bean, int type);

    }
}
