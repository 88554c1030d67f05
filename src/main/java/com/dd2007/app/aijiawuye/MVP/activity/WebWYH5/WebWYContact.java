/*
 * Defines the MVP contract for the web payment screen: view callbacks the activity implements,
 * presenter calls it makes, and model requests that report through a presenter string callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebWYH5;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

public class WebWYContact {

    public interface View extends BaseView {
        void loadUrl(String url);
        void isHaveSetPwd(boolean isSet);
        void yuePay(boolean isSuccess);
        void rightButtonShow(boolean show);
    }

    /**
     * Each request returns its HTTP result to the presenter's MyStringCallBack instead of
     * returning a value.
     */
    public interface Model{
        void appPayByWx(String orderId, BasePresenter<WebWYContact.View>.MyStringCallBack callBack);
        void checkPwdable(String money,String pwd, BasePresenter<WebWYContact.View>.MyStringCallBack callBack);
        void queryUserIsSetPwd(BasePresenter<View>.MyStringCallBack callBack);
        void getPwsVersion(BasePresenter<WebWYContact.View>.MyStringCallBack callBack);
    }

    public interface Presenter{
        void appPayByWx(String orderId);
        void checkPwdable(String money,String pwd);
        void queryUserIsSetPwd();
        void getPwsVersion();
    }

}
