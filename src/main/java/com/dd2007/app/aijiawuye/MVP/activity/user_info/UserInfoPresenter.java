/*
 * Mediates between the user-info screen and UserInfoModel. Each public method starts one request
 * and supplies an anonymous callback that parses the JSON reply, checks its state flag and updates
 * the view. queryUserInfo caches the parsed profile in userInfo, and updatePersonInfo reads the
 * user id from that cache. Successful name, sex, address, avatar and birthdate changes call
 * queryUserInfo again, so both the view and the cache are reloaded from the server. In every
 * handler that parses, a reply that fails to parse returns silently and leaves the view untouched.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserHobbyListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserInfoResponse;

import okhttp3.Call;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View>
        implements UserInfoContract.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Created once in the constructor, so every request from this presenter goes through the same
     * model instance.
     */
    private UserInfoContract.Model mModel;
    /**
     * Holds the profile from the last successful queryUserInfo. It stays null until then and is
     * replaced on each refresh.
     */
    private UserInfoResponse.DataBean userInfo;

    public UserInfoPresenter(String className) {
        mModel = new UserInfoModel(className);
    }

    @Override
    public void queryUserInfo() {
        mModel.queryUserInfo(new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoResponse userInfoResponse = UserInfoResponse.parseToT(response, UserInfoResponse.class);
                if (userInfoResponse == null)
                    return;
                // A parsed reply with a false state shows the server message and keeps whatever
                // profile was cached before.
                if (!userInfoResponse.isState()) {
                    getView().showErrorMsg("" + userInfoResponse.getMsg());
                    return;
                }
                userInfo = userInfoResponse.getData();
                getView().setUserInfo(userInfoResponse.getData());

            }
        });
    }

    @Override
    public void updatePersonInfo(String type, String content) {
        // Needs userInfo, so queryUserInfo must have succeeded first. Otherwise the change is
        // reported as failed.
        if (userInfo == null) {
            getView().showMsg("修改失败");
            return;
        }
        // type is passed through as the model's state code, which selects the form key: name, sex
        // or shopAddress.
        mModel.updatePersonInfo(userInfo.getId(), type, content, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {

                BaseResult msgResponse = BaseResult.parseToT(response, BaseResult.class);
                if (msgResponse == null)
                    return;
                if (!msgResponse.isState()) {
                    getView().showMsg("修改失败");
                    return;
                } else {
                    // The refresh is asynchronous, so the success message appears before the
                    // reloaded profile reaches the view.
                    queryUserInfo();
                    getView().showMsg("修改成功");
                }

            }
        });
    }

    @Override
    public void uploadPerionPhoto(String userId, String path) {
        mModel.uploadPerionPhoto(userId, path, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void onResponse(String response, int id) {
                // The reply's data field is not read. A true state only triggers a profile reload
                // and a message.
                DataStringBean uploadAvatarResponse = DataStringBean.parseToT(response, DataStringBean.class);
                if (uploadAvatarResponse == null)
                    return;
                if (!uploadAvatarResponse.isState()) {
                    getView().showMsg("头像修改失败");
                    return;
                } else {
                    queryUserInfo();
                    getView().showMsg("头像修改成功");
                }

            }
        });
    }

    /**
     * Requests in this class pass their own MyStringCallBack instances rather than this object, so
     * these two handlers receive none of their replies.
     */
    @Override
    public void onError(String message, int id, int code) {

    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void logout() {
        // Local user data is cleared and the login screen opened in both callbacks, and the reply
        // body is not checked. A failed logout request therefore still signs the user out locally.
        mModel.logout(new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mModel.deleteUserData();
                getView().startLogin();

            }

            @Override
            public void onResponse(String response, int id) {
                mModel.deleteUserData();
                getView().startLogin();
            }
        });
    }

    @Override
    public void queryRecommendCode() {
        mModel.queryRecommendCode(new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                DataStringBean queryRecommendCodeResponse = DataStringBean.parseToT(response, DataStringBean.class);
                if (queryRecommendCodeResponse == null)
                    return;

                // A false state is treated as having no code to show. A true state passes the data
                // string straight to the dialog.
                if (!queryRecommendCodeResponse.isState()) {
                    getView().showMsg("暂无推荐码");
                    return;
                }
                getView().myRecommendCodeDialog(queryRecommendCodeResponse.getData());

            }
        });
    }

    @Override
    public void updateBirthdate(String birthdate) {
        mModel.updateBirthdate(birthdate, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                BaseResult updateBirthdateResponse = BaseResult.parseToT(response, BaseResult.class);
                if (updateBirthdateResponse == null)
                    return;
                if (!updateBirthdateResponse.isState()) {
                    getView().showMsg("修改失败");
                    return;
                }
                queryUserInfo();
                getView().showMsg("修改成功");

            }
        });
    }

    @Override
    public void queryUserPrivateHobby() {
        mModel.queryUserPrivateHobby(new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                UserHobbyListResponse userHobbyListResponse = UserHobbyListResponse.parseToT(response, UserHobbyListResponse.class);
                if (userHobbyListResponse == null)
                    return;

                // A false state is dropped without any message, unlike the other queries in this
                // class.
                if (userHobbyListResponse.isState()) {
                    getView().showUserPrivateHobby(userHobbyListResponse.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void updateMarketIntegralSurvey() {

        // The reply is neither parsed nor shown; only the base callback's onResponse sees it.
        mModel.updateMarketIntegralSurvey( new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }
        });

    }
}
