/*
 * Declares the splash screen's Model, View and Presenter interfaces. The presenter takes only the
 * device identifier for login, plus an ad-record call. The model's login takes a user name,
 * password, identifier and callback, and the model also deletes and saves user data. The view
 * receives the result as startMain, startLogin or startLocalityMain, and showAd gets an ad list
 * with the index to show.
 */
package com.dd2007.app.aijiawuye.MVP.activity.welcome;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;

import java.util.List;

public class WelcomeContract {

    public interface Model {

        void login(String userName,String userPwd,String identifier, BasePresenter<View>.MyStringCallBack callback);

        void deleteUserData();

        void addPalyAndConsumptionByApp(String putOfRecord, String type,
                                        BasePresenter<View>.MyStringCallBack callback);

        void saveUserInfo(UserBean bean);
    }

    public interface View extends BaseView {


        void startMain();

        void startLogin();

        void startLocalityMain();

        /**
         * When beans is non-empty, startPosition must be a valid index into it.
         */
        void showAd(List< AdListResponse.DataBean.AdsenseItemBean > beans,int startPosition);
    }

    public interface Presenter {
        void login(String imei);

        void addPalyAndConsumptionByApp(String putOfRecord, String type);
    }
}
