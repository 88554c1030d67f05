/*
 * Declares the contract between the authcode screen's view, presenter and model. The view exposes
 * its input and timer control, the presenter asks for captcha data and SMS codes, and the model
 * sends the requests.
 */
package com.dd2007.app.aijiawuye.MVP.activity.get_authcode;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SetPswRequest;
import com.zhy.http.okhttp.callback.Callback;

public class GetAuthcodeContract {

    public interface Model {
        // 获取验证码
        void getCode(Callback<String> callback);

        /**
         * The SMS-code calls take the presenter's MyStringCallBack, while getCode takes a plain
         * Callback.
         */
        void getRegisterAuthcode(SetPswRequest setPswBean, BasePresenter<View>.MyStringCallBack callback);

        void getLostAuthcode(SetPswRequest setPswBean, BasePresenter<View>.MyStringCallBack callback);
    }

    public interface Presenter {
        void getRegisterAuthcode(SetPswRequest setPswRequest);

        void getLostAuthcode(SetPswRequest setPswRequest);
        void getCode();
    }

    public interface View extends BaseView {
        String getPhoneNum();

        String getAuthcode();

        void startTimer();

        void stopTimer();

        void setAuthcode(String authcode);

        void setShowSwipeCaptcha(String randomStr, String code);
    }

}
