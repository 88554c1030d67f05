/*
 * Defines the roles for online authentication. The presenter hands each request to the model with
 * a callback and reports results back through the view: countdown ticks, the received code and the
 * check outcome.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

import java.util.Map;

public class AuthenticationOnlineContract {

    public interface View extends BaseView {
        // 更新验证码读秒
        void updateAuthenticationCodeButton(long elapsedSeconds);

        //保存验证码
        void setEmsCode(String code);

        //处理认证结果
        void handleCheckResult();
    }

    public interface Model {
        //发送验证码
        void getAuthenticationCode(String mobile, BasePresenter.MyStringCallBack stringCallBack);

        //认证手机号
        void checkMessage(Map<String, String> params, BasePresenter.MyStringCallBack stringCallBack);
    }

    public interface Presenter{
        //发送验证码
        void getAuthenticationCode(String mobile);
        //认证手机号
        void checkMessage(Map<String, String> params);

        /**
         * Called by the view when the countdown reaches its end and again when the screen is
         * destroyed.
         */
        void disposable();
    }
}
