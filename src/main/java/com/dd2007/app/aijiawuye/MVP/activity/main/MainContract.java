/*
 * Declares the three roles of the main screen. Model sends network requests and reports raw
 * responses through a presenter callback, Presenter is what the activity calls, and View receives
 * the parsed results. Each Presenter method has a Model counterpart with the same arguments plus a
 * callback, and the View methods are where some of those calls end.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CheckIsNewUserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UpdateIsNewUserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UpdateContentBean;

import java.util.List;
import java.util.Map;

public class MainContract {

    public interface Model {

        /**
         * Callbacks are inner-class instances of a BasePresenter typed on this contract's View, so
         * a Model call is always driven by a presenter of this screen.
         */
        void checkUpdate(String version, String appId, String xtType, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void appQueryGuard(BasePresenter<View>.MyStringCallBack myStringCallBack);

        void addOpenRecord(Map<String, String> map, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void setCheckIsNewUser(BasePresenter<View>.MyStringCallBack myStringCallBack);

        void setUpdateIsNewUser(String userId, String sex, String birthdate, String hobbyIds, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void addPalyAndConsumptionByApp(String putOfRecordId, String type, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void queryHobbyList(BasePresenter<View>.MyStringCallBack myStringCallBack);

        void queryUserImAccount(BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    /**
     * Only five results have dedicated methods here; other requests store their results elsewhere
     * or use BaseView's messages.
     */
    public interface View extends BaseView {

        void showUserHobbyList(List<UserHobbyBean> userHobbyList);

        void getCheckIsNewUser(CheckIsNewUserBean checkIsNewUserBean);

        void getUpdateIsNewUser(UpdateIsNewUserBean updateIsNewUserBean);

        void getUpdateUrl(UpdateContentBean updateBean);

        void setImAccountResponse(ImAccountResponse imAccountResponse);
    }

    public interface Presenter {
        void queryHobbyList();

        void checkUpdate(String version, String appId, String xtType);

        void appQueryGuard();

        void addOpenRecord(Map<String, String> map);

        void setCheckIsNewUser();

        /**
         * All four values are sent to the server as form strings exactly as given.
         */
        void setUpdateIsNewUser(String userId,String sex,String birthdate,String hobbyIds);

        void addPalyAndConsumptionByApp(String putOfRecordId, String type);

        void queryUserImAccount();
    }
}
