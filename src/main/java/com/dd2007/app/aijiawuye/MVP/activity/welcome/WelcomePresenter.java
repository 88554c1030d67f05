/*
 * Drives the welcome screen's automatic login. It reads the saved phone-password pair, hands it to
 * the model, and on the reply either saves the user, the house list and the token time and opens
 * the main screen, or falls back to the login screen. The phone field carries the number from
 * login into the asynchronous callback. Timeouts, refused connections and unresolved hosts open
 * the locality main screen instead of the login screen, and each login error clears saved user
 * data first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.welcome;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.LoginBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Call;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements WelcomeContract.Presenter, BasePresenter.DDStringCallBack {
    private WelcomeContract.Model mModel;

    public WelcomePresenter(String className) {
        mModel = new WelcomeModel(className);

    }

    /**
     * Same as the one-argument constructor, but forwards isSubscribeNum to BasePresenter.
     */
    public WelcomePresenter(String className, boolean isSubscribeNum) {
        super(isSubscribeNum);
        mModel = new WelcomeModel(className);

    }


    String phone = "";

    @Override
    public void login(String identifier) {
        String userLogin = DDSP.getPhonePassword();
        // The value is stored as phone-password. For example "123-ab-c" splits into three parts:
        // the phone is the first part and the password is everything after the first dash, "ab-c",
        // so dashes inside the password survive. An empty value, or one like "123-" whose trailing
        // empty part split drops, gives fewer than two parts and opens the login screen.
        String[] split = userLogin.split("-");
        if (split.length < 2) {
            getView().startLogin();
            return;
        }
        phone = split[0];
        String pwd = userLogin.substring(split[0].length() + 1);
        mModel.login(phone, pwd, identifier, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // User data is cleared before the view check, so it happens even when the screen
                // is already gone.
                mModel.deleteUserData();
                if (getView() == null) {
                    return;
                }
                // Timeouts, refused connections and unresolved hosts open the locality main
                // screen; any other exception goes to the login screen.
                if (e instanceof SocketTimeoutException ||
                        e instanceof ConnectException ||
                        e instanceof UnknownHostException) {
                    getView().startLocalityMain();
                } else
                    getView().startLogin();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) {
                    return;
                }
                // Three replies are rejected and open the login screen: one that cannot be parsed
                // and one whose state is false each show a message first, the server's own message
                // or a fixed default, while a reply without data shows none.
                LoginBean loginBean = BaseResult.parseToT(response, LoginBean.class);
                if (loginBean == null) {
                    getView().showErrorMsg("登录超时，请重新登录");
                    getView().startLogin();
                    return;
                }
                if (!loginBean.isState()) {
                    getView().showErrorMsg(!TextUtils.isEmpty(loginBean.getMsg()) ? loginBean.getMsg() : "账号或密码有误");
                    getView().startLogin();
                    return;
                }
                if (loginBean.getData() == null) {
                    getView().startLogin();
                    return;
                }
                // Copies the login data into a new UserBean. The phone is taken from the stored
                // credentials rather than from the reply, and the numeric sex is stored as a
                // string.
                UserBean userBean = new UserBean();
                userBean.setUserRealName(loginBean.getData().getUserRealName());
                userBean.setHeadImgUrl(loginBean.getData().getHeadImgUrl());
                userBean.setPayPassword(loginBean.getData().getPayPassword());
                userBean.setPhone(phone);
                userBean.setSex(String.valueOf(loginBean.getData().getSex()));
                userBean.setUid(loginBean.getData().getUid());
                userBean.setUserId(loginBean.getData().getUserId());
                userBean.setUserName(loginBean.getData().getUserName());
                userBean.setIdentity(loginBean.getData().getIdentity());
                userBean.setMobileToken(loginBean.getData().getMobileToken());

                // Persists the user, then the user id, then the current time in milliseconds as
                // the token timestamp, all before the house list is handled and the main screen
                // opens.
                mModel.saveUserInfo(userBean);
                DDSP.saveUserId(loginBean.getData().getUserId());
                DDSP.saveTokenTimestamp(TimeUtils.getNowMills());

                List<UserHomeBean.DataBean> list = loginBean.getData().getHomeInfo();
                // Only a non-empty home list sets the identity to houseUser and saves the list.
                if (list != null && !list.isEmpty()) {
                    BaseApplication.setIdentity("houseUser");
                    AppTools.saveHomeList(list);
                }
                getView().startMain();
            }
        });
    }

    @Override
    public void onError(String msg, int id, int resultCode) {
        mModel.deleteUserData();
        getView().startLogin();
    }

    @Override
    public void onResponse(String response, int id) {

    }




    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type) {

        // The callback adds no handling of its own beyond what MyStringCallBack already does.
        mModel.addPalyAndConsumptionByApp(putOfRecordId, type, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
