/*
 * Runs the login flow. It sends the credentials through the model, then turns a successful
 * response into a UserBean. It saves that user along with the user id, a timestamp and any home
 * list, and then asks the view to open the main screen. registerCoupon requests registration
 * coupons and shows them in a popup only when the server reports success.
 */
package com.dd2007.app.aijiawuye.MVP.activity.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.LoginBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

import java.util.List;

import okhttp3.Call;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter, BasePresenter.DDStringCallBack {
    private LoginContract.Model mModel;

    public LoginPresenter(String tag) {
        mModel = new LoginModel(tag);
    }

    @Override
    public void login(String account, String password, String identity) {
        // The typed account is kept so the saved user gets it as the phone number. A second login
        // before the first responds overwrites the field, so each request keeps its own copy.
        phone = account;
        final String loginPhone = account;
        mModel.login(account, password, identity, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are left to the base callback.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // If the response cannot be parsed, the presenter returns without telling the
                // view.
                LoginBean result = BaseResult.parseToT(response, LoginBean.class);
                if (result == null) {
                    return;
                }
                if (!result.isState()) {//失败
                    // When the server gives no message on failure, a default
                    // wrong-account-or-password text is shown.
                    getView().showErrorMsg(TextUtils.isEmpty(result.getMsg()) ? "账号或密码有误" : result.getMsg());
                    return;
                }
                // A successful state with no data also ends silently, and the view is not moved
                // on.
                if (null == result.getData()) {
                    return;
                }
                // The previous in-memory user is cleared before the new one is built and saved.
                BaseApplication.setUser(null);
                UserBean userInfo = new UserBean();
                userInfo.setUserRealName(result.getData().getUserRealName());
                userInfo.setHeadImgUrl(result.getData().getHeadImgUrl());
                userInfo.setPayPassword(result.getData().getPayPassword());
                // The phone comes from the typed account, not from the server response.
                userInfo.setPhone(loginPhone);
                userInfo.setSex(String.valueOf(result.getData().getSex()));
                userInfo.setUid(result.getData().getUid());
                userInfo.setUserId(result.getData().getUserId());
                userInfo.setUserName(result.getData().getUserName());
                userInfo.setIdentity(result.getData().getIdentity());
                userInfo.setMobileToken(result.getData().getMobileToken());
                //保存用户的信息
                mModel.saveUserInfo(userInfo);
                DDSP.saveUserId(result.getData().getUserId());//保存userId
                // Records the login time in milliseconds alongside the saved user id.
                DDSP.saveTokenTimestamp(TimeUtils.getNowMills());//保存当前时间戳
                List<UserHomeBean.DataBean> homeInfo = result.getData().getHomeInfo();
                // Only a non-empty home list marks the user as houseUser and saves the homes;
                // otherwise the stored identity is left as it was.
                if (null != homeInfo && !homeInfo.isEmpty()) {
                    BaseApplication.setIdentity("houseUser");
                    AppTools.saveHomeList(homeInfo);
                }
                // The main screen is opened only after the user, id, timestamp and homes have been
                // saved.
                getView().startMain();
            }
        });
    }

    @Override
    public void onError(String error, int id, int type) {

    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void registerCoupon(String userId) {
        mModel.registerCoupon(userId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                CouponWYResponse result = GsonUtils.getInstance().fromJson(response, CouponWYResponse.class);
                // When state is false nothing is shown; errors go to the base callback's onError.
                if (result.isState()) {
                    getView().showCouponPopup(result.getData());
                }
            }
        });
    }

    private String phone;
}
