/*
 * Groups the Model, View and Presenter interfaces of the hobby screen. The presenter forwards each
 * call to the model together with a MyStringCallBack. When a reply arrives, it drives the view
 * through showUserHobbyList or addUserHobby. The ids string for addUserhobby is comma-separated.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.userHobby;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;

import java.util.List;

public class UserHobbyContract {
    interface Model {

        void queryHobbyList(BasePresenter<View>.MyStringCallBack callback);

        void addUserhobby(String ids, BasePresenter<View>.MyStringCallBack callback);

        void addHobby(String hobbyName, BasePresenter<View>.MyStringCallBack callback);
    }

    interface View extends BaseView {
        void showUserHobbyList(List<UserHobbyBean> list);

        void addUserHobby(UserHobbyBean hobby);
    }

    interface Presenter {
        void queryHobbyList();

        void addUserhobby(String ids);

        void addHobby(String hobbyName);
    }
}
