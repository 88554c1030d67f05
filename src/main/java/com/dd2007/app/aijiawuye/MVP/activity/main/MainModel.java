/*
 * Builds and sends the main screen's HTTP requests. Each method starts from a base builder
 * supplied by BaseModel, sets a UrlStore endpoint and its parameters, and executes asynchronously
 * with the presenter's callback, which receives the result. Some values come from the current user
 * and home held by BaseApplication rather than from arguments. The two door-access requests also
 * differ: their parameters are signed with SignUtils, and the signature goes in a sign header.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Iterator;
import java.util.Map;

/**
 * 主页Model层
 */
public class MainModel extends BaseModel implements MainContract.Model {

    /**
     * TAG is passed to BaseModel unchanged.
     */
    public MainModel(String TAG) {
        super(TAG);
    }

    @Override
    public void queryHobbyList(BasePresenter<MainContract.View>.MyStringCallBack myStringCallBack) {
        // No parameters are added here, so the request carries only what the base POST builder
        // adds.
        PostFormBuilder builder = initBaseOkHttpPOST();
        builder.url(UrlStore.UserCenter.queryHobbyList);
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void checkUpdate(String version, String appId, String xtType, BasePresenter<MainContract.View>.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder = initBaseOkHttpPOST();
        builder.url(UrlStore.UserCenter.checkVersion);
        builder.addParams("version", version);
        builder.addParams("appId", appId);
        builder.addParams("xtType", "Android");
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void appQueryGuard(BasePresenter<MainContract.View>.MyStringCallBack myStringCallBack) {
        // Starts from a builder without base parameters, so only the map below is sent and the
        // header signature covers every query parameter.
        GetBuilder builder = initBaseOkHttpNoParamGET();
        builder.url(UrlStore.Smart.DoorNew2.appQueryGuard);
        // SignUtils supplies the starting parameters; mobile and appType go into the same map so
        // they are included in what is signed.
        Map<String, String> mSortParams = SignUtils.getMapParams();
        // Expects a current user to be set, since its phone is read directly.
        UserBean user = BaseApplication.getUser_2();
        mSortParams.put("mobile", user.getPhone());
        mSortParams.put("appType", "AJWY");
        Iterator sortIterator = mSortParams.entrySet().iterator();

        while (sortIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) sortIterator.next();
            // Concatenating with an empty string turns keys and values into strings; a null value
            // is sent as the text null.
            builder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        // The signature is computed over the same map whose entries were just sent, so the sent
        // fields and the signed fields stay identical.
        builder.addHeader("sign", SignUtils.generateSignature(mSortParams, "YOUR_SIGN_KEY"));
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void addOpenRecord(Map<String, String> map, BasePresenter<MainContract.View>.MyStringCallBack myStringCallBack) {
        // Uses the builder without base parameters, as the door query does, so only map's entries
        // reach the server.
        PostFormBuilder builder = initBaseOkHttpNoParamPOST();
        builder.url(UrlStore.Smart.DoorNew2.addOpenRecord);
        // Every entry of map becomes a form field, and the whole of map is signed. Callers must pass
        // exactly the fields they want signed.
        Iterator sortIterator = map.entrySet().iterator();

        while (sortIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) sortIterator.next();
            builder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        builder.addHeader("sign", SignUtils.generateSignature(map, "YOUR_SIGN_KEY"));
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void setCheckIsNewUser(BasePresenter<MainContract.View>.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder = initBaseOkHttpPOST();
        builder.url(UrlStore.UserCenter.checkIsNewUser);
        builder.addParams("userId", BaseApplication.getUserId_2());
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void setUpdateIsNewUser(String userId, String sex, String birthdate, String hobbyIds, BasePresenter<MainContract.View>.MyStringCallBack myStringCallBack) {
        PostFormBuilder builder = initBaseOkHttpPOST();
        builder.url(UrlStore.UserCenter.pdateIsNewUser);
        builder.addParams("userId", userId);
        builder.addParams("sex", sex);
        builder.addParams("birthdate", birthdate);
        builder.addParams("hobbyIds", hobbyIds);
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type, BasePresenter<MainContract.View>.MyStringCallBack myStringCallBack) {
        // Expects a selected home; its houseId is sent alongside the two arguments.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        PostFormBuilder builder = initBaseOkHttpCosPOST();
        builder.url(UrlStore.Adbasicset.addPalyAndConsumptionByApp);
        builder.addParams("houseId", homeDetailBean.getHouseId());
        builder.addParams("putOfRecordId", putOfRecordId);
        builder.addParams("type", type);
        builder.build().execute(myStringCallBack);
    }

    @Override
    public void queryUserImAccount(BasePresenter<MainContract.View>.MyStringCallBack myStringCallBack) {
        UserBean user = BaseApplication.getUser_2();
        PostFormBuilder builder = initBaseOkHttpCosPOST();

        builder.url(UrlStore.UserCenter.queryUserImAccount);
        // userType 0 and source AJWY are fixed; the user id and phone come from the current user.
        builder.addParams("userType", "0");
        builder.addParams("userId", user.getUserId());
        builder.addParams("mobile", user.getPhone());
        builder.addParams("source", "AJWY");
        builder.build().execute(myStringCallBack);
    }
}
