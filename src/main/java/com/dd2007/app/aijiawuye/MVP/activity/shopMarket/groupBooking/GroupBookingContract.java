/*
 * Groups the view, presenter and model interfaces for the group-buying list. The presenter takes a
 * type, a page number and a keyword, the model performs the request with a callback, and the view
 * receives the parsed result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBooking;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewExclusiveBean;

/**
 * 此类用途：社区拼团
 */
public class GroupBookingContract {
    interface View extends BaseView {
        void setGroupBooking(NewExclusiveBean newExclusiveBean);
    }

    interface Presenter {
        void getGroupBooking(String activityType, int pageNum, String keyWord);
    }

    interface Model {
        void getGroupBooking(String activityType, int pageNum, String keyWord, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
}
