/*
 * Declares the view, presenter and model roles for the activity notice list: the model sends paged
 * and mark-read requests with a callback, the presenter drives them, and the view receives a
 * parsed page or a refresh-stop signal.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message.activity_inform;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ActivityInformBean;

public class ActivityInformContract {
    interface View extends BaseView {
        void getQueryActivityNotice(ActivityInformBean activityInformBean);

        void onRefreshError();
    }

    interface Presenter{
        void setQueryActivityNotice(String pageNum,String pageSize);

        void setIsRead(String id);
    }
    interface Model{
        void setQueryActivityNotice(String pageNum, String pageSize, BasePresenter.MyStringCallBack myStringCallBack);

        void setIsRead(String id, BasePresenter.MyStringCallBack myStringCallBack);

    }
}
