/*
 * Groups the three interfaces of the withdrawal screen. The view receives results, the presenter
 * drives the calls, and the model performs the requests and reports back through a presenter's
 * MyStringCallBack.
 */
package com.dd2007.app.aijiawuye.MVP.activity.Tixian;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

import java.util.Map;

public class TiXianContact {
    public interface View extends BaseView {

        void checkPwdSuccess();

        void isSetPwdFailed();

        void tixianSuccess(String msg);
    }

    public interface Presenter {

        void checkPwd(String pwd);

        /**
         * In the shown flow this is called only after the password check succeeds, and its result
         * feeds tixian.
         */
        void tokenSwitchSign(String account, String money);

        void tixian(Map<String, String> mapParams, String data);

        void checkIsSetpwd();
    }

    public interface Model {

        void checkPwd(String pwd, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void tokenSwitchSign(Map<String, String> mapParams, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void tixian(Map<String, String> mapParams, String data, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void checkIsSetpwd(BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
}
