/*
 * Declares the three roles of the set-password screen. The Presenter takes requests from the View
 * and hands each one to a Model method together with a BasePresenter MyStringCallBack. Results
 * come back through that callback and are reported through the View's methods.
 */
package com.dd2007.app.aijiawuye.MVP.activity.update_password;

import android.widget.EditText;
import android.widget.ImageView;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RecommendBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SetPswRequest;

public class SetPasswordContract {

    /**
     * Callbacks the presenter uses to report outcomes, plus getters through which the screen
     * exposes its two password entries.
     */
    public interface View extends BaseView {
        void isTrue(String msg);
        void isLoginTrue(String token);
        void showHint(String msg);
        String getPsw();
        String getPsw2();
        void pwdShow(EditText editText , ImageView imageView);
    }

    public interface Presenter {
        void checkRecommendCode(String recommendCode);
        void register(SetPswRequest userRequest);
        void saveRecommendRecord(RecommendBean bean, String userId);
        void findHomeDetail(String mobile);
        void saveVisitor(String id);
        void updataPassword(SetPswRequest userRequest);
        void updataPayPassword(SetPswRequest userRequest);
    }

    public interface Model {
        /**
         * Each Model method sends one request and reports back only through the callback it is
         * given, so results arrive asynchronously.
         */
        void checkRecommendCode(String recommendCode, BasePresenter<View>.MyStringCallBack callBack);
        void register(SetPswRequest userRequest, BasePresenter<View>.MyStringCallBack callBack);
        void saveRecommendRecord(RecommendBean bean, String userId, BasePresenter<View>.MyStringCallBack callBack);
        /**
         * The extra int type is carried as the request id, so one shared callback can tell which
         * call answered.
         */
        void findHomeDetail(String mobile, BasePresenter<View>.MyStringCallBack callBack , int type);
        void saveVisitor(String id, BasePresenter<View>.MyStringCallBack callBack , int type);
        void updataPassword(SetPswRequest userRequest, BasePresenter<View>.MyStringCallBack callBack);
        void updataPayPassword(SetPswRequest userRequest, BasePresenter<View>.MyStringCallBack callBack);
    }

}
