/*
 * Builds and sends the user-centre HTTP requests behind the profile screen. These cover fetching
 * the profile, editing name, sex, address and birthdate, uploading an avatar, logging out,
 * fetching a recommendation code and hobbies, and one market survey update. Each method only
 * assembles a request from the BaseModel builders and passes the supplied callback to execute, so
 * all parsing and UI reactions live in the caller's callback. deleteUserData is the one local
 * operation: it clears stored user data through ORMUtils.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.io.File;

public class UserInfoModel extends BaseModel implements UserInfoContract.Model {

    public UserInfoModel(String className) {
        super(className);
    }

    @Override
    public void queryUserInfo(BasePresenter<UserInfoContract.View>.MyStringCallBack callback) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.queryUserInfo)
                .build()
                .execute(callback);
    }

    @Override
    public void updatePersonInfo(String userId, String state, String value,
                                 BasePresenter<UserInfoContract.View>.MyStringCallBack callback) {
        // state picks the form key that value is sent under: "1" gives name, "2" sex and "3"
        // shopAddress. Any other state keeps the initial empty key, and value is still sent under
        // it.
        String flag = "";
        switch (state) {
            case "1":
                flag = "name";
                break;
            case "2":
                flag = "sex";
                break;
            case "3":
                flag = "shopAddress";
                break;
            default:
                break;
        }
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.updatePersonInfo)
                .addParams(flag, value)
                .build()
                .execute(callback);

    }

    @Override
    public void uploadPerionPhoto(String userId, String path, BasePresenter<UserInfoContract.View>.MyStringCallBack callback) {
        // The upload name is the last path segment, e.g. "/storage/pic/a.jpg" gives "a.jpg". A
        // path without "/" is used whole, and a null path throws here before any request is built.
        String[] split = path.split("/");
        String mFileName = split[split.length - 1];
        File mFile = new File(path);
        initBaseOkHttpPOST()
                .addFile("mFile", mFileName, mFile)
                .url(UrlStore.UserCenter.uploadPerionPhoto)
                .build()
                .execute(callback);

    }

    @Override
    public void logout(BasePresenter<UserInfoContract.View>.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.logout)
                .build()
                .execute(callback);
    }

    @Override
    public void deleteUserData() {
        ORMUtils.clearUserInfo();
    }

    @Override
    public void queryRecommendCode(BasePresenter<UserInfoContract.View>.MyStringCallBack callback) {
        initBaseOkHttpGET()
                .url(UrlStore.UserCenter.queryRecommendCode)
                .build()
                .execute(callback);
    }

    @Override
    public void updateBirthdate(String birthdate, BasePresenter<UserInfoContract.View>.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.updateBirthdate)
                .addParams("birthdate", birthdate)
                .build()
                .execute(callback);
    }

    @Override
    public void queryUserPrivateHobby(BasePresenter<UserInfoContract.View>.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.queryUserPrivateHobby)
                .build()
                .execute(callback);
    }

    @Override
    public void updateMarketIntegralSurvey( BasePresenter.MyStringCallBack callback) {
        // Uses the Cos POST builder and a fixed ruleType of "2", unlike the other POST requests
        // here.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.updateMarketIntegralSurvey)
                .addParams("ruleType", "2")
                .build()
                .execute(callback);
    }
}
