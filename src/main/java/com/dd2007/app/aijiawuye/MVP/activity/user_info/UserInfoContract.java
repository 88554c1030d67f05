/*
 * Declares the three roles of the user-info screen: View callbacks the activity implements,
 * Presenter actions it calls, and Model operations that report back through
 * BasePresenter.MyStringCallBack. The presenter links the other two, turning View requests into
 * Model calls and callback results into View updates.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserInfoResponse;

import java.util.List;

public class UserInfoContract {

    public interface View extends BaseView {

        /**
         * Declared again from BaseView; UserInfoActivity implements it to end its sessions and go
         * to the login screen.
         */
        @Override
        void startLogin();

        void setUserInfo(UserInfoResponse.DataBean dataBean);

        void setUserHead(String newHeadImgUrl);

        void myRecommendCodeDialog(String recommendCode);

        void showUserPrivateHobby(List<UserHobbyBean> hobbyBeans);

    }

    public interface Presenter {

        void logout();

        void queryUserInfo();

        void updateMarketIntegralSurvey();

        /**
         * type chooses the field to change; the activity passes "2" with the sex value "0" or "1".
         */
        void updatePersonInfo(String type, String value);

        void uploadPerionPhoto(String userId, String path);

        void updateBirthdate(String birthdate);

        void queryRecommendCode();

        void queryUserPrivateHobby();

    }

    public interface Model {

        void logout(BasePresenter<View>.MyStringCallBack callBack);

        void deleteUserData();

        void queryUserInfo(BasePresenter<View>.MyStringCallBack callBack);

        void queryUserPrivateHobby(BasePresenter<View>.MyStringCallBack callBack);

        /**
         * Takes a raw MyStringCallBack, while the other Model methods take the View-typed one.
         */
        void updateMarketIntegralSurvey(BasePresenter.MyStringCallBack callBack);

        /**
         * Adds a userId that the Presenter method leaves out, so the presenter must supply it.
         */
        void updatePersonInfo(String userId, String state, String value, BasePresenter<View>.MyStringCallBack callBack);

        void uploadPerionPhoto(String userId, String path, BasePresenter<View>.MyStringCallBack callBack);

        void updateBirthdate(String birthdate, BasePresenter<View>.MyStringCallBack callBack);

        void queryRecommendCode(BasePresenter<View>.MyStringCallBack callBack);
    }
}
