/*
 * Contract for the user tab: each presenter query has a model call with a callback. The view
 * receives the profile and the unread-message count.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_user;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserInfoResponse;

public class MainUserContract {

    public interface Model {
        void queryUserInfo(BasePresenter<View>.MyStringCallBack callBack);

        void queryNotReadCount(BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void showUserInfo(UserInfoResponse.DataBean userInfo);

        /**
         * The count is a string, and MainUserFragment shows it only when it is neither empty nor
         * "0".
         */
        void showNotReadCount(String count);
    }

    public interface Presenter {
        void queryUserInfo();

        void queryNotReadCount();
    }
}
