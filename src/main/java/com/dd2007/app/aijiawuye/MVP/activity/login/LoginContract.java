/*
 * MVP contract for login: the presenter sends credentials through the model and, on success, tells
 * the view to open the main screen. A separate call asks the model for registration coupons so the
 * view can show them in a popup. Model calls report back through the presenter's MyStringCallBack.
 */
package com.dd2007.app.aijiawuye.MVP.activity.login;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;

import java.util.List;

public class LoginContract {
    public interface View extends BaseView {


        void startMain();

        /**
         * Called only when the coupon response reports success; it receives that response's data
         * list.
         */
        void showCouponPopup(List<CouponWYResponse.DataBean> mData);

        /**
         * Read the typed credentials from the view.
         */
        String getAccount();
        String getPassword();

    }

    public interface Presenter {

        /**
         * identity is passed on to the model, which sends it as the identifier request parameter.
         */
        void login(String account, String password, String identity);

        /**
         * 注册发礼券
         */
        void registerCoupon(String userId);
    }

    public interface Model {

        /**
         * Does not return a result; the response or error arrives through the given callback.
         */
        void login(String account, String password, String identity, BasePresenter<View>.MyStringCallBack myStringCallBack);

        /**
         * 保存用户的信息
         * @param userInfo
         */
        void saveUserInfo(UserBean userInfo);


        /**
         * 注册发礼券
         */
        void registerCoupon(String userId, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
}
