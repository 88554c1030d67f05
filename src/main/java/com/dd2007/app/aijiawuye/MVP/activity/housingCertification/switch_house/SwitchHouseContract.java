/*
 * Defines the room-list roles. The presenter takes an optional type, and the model sends the query
 * with a callback. The view receives the parsed UserHomeBean through showRoomList.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.switch_house;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

public class SwitchHouseContract {
    public interface View extends BaseView {
        void showRoomList(UserHomeBean userHomeBean);
    }

    public interface Model {
        void queryRoomList(String type, BasePresenter.MyStringCallBack myStringCallBack);
    }

    public interface Presenter {
        void queryRoomList(String type);
    }
}
