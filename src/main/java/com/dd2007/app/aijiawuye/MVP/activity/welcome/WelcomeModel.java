/*
 * Issues the welcome screen's network requests and keeps the logged-in user on the device. login
 * posts the saved credentials together with device details, and saveUserInfo writes the returned
 * user both to in-memory application state and to the ORM store. deleteUserData clears that store,
 * and addPalyAndConsumptionByApp reports a record against the current house. Each reply goes back
 * through the presenter's callback, which decides what runs next.
 */
package com.dd2007.app.aijiawuye.MVP.activity.welcome;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

public class WelcomeModel extends BaseModel implements WelcomeContract.Model {
    public WelcomeModel(String className) {
        super(className);
    }

    @Override
    public void deleteUserData() {
        ORMUtils.clearUserInfo();
    }

    @Override
    public void login(String userName, String userPwd, String identifier, BasePresenter<WelcomeContract.View>.MyStringCallBack myStringCallBack) {
        // Sends the phone number as mobile, along with the manufacturer, the model, the fixed
        // system type Android and the application's umToken. Connect, read and write each time out
        // after 3000 ms, and such a timeout reaches the callback's onError.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.login)
                .addParams("mobile", userName)
                .addParams("password", userPwd)
                .addParams("identifier", identifier)
                .addParams("vendor", DeviceUtils.getManufacturer())
                .addParams("model", DeviceUtils.getModel())
                .addParams("systemType", "Android")
                .addParams("umToken", BaseApplication.getUmToken())
                .build()
                .connTimeOut(3000)
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .execute(myStringCallBack);
    }

    @Override
    public void saveUserInfo(UserBean data) {
        // Memory first, then disk: the uid and the user object are set on BaseApplication before
        // ORMUtils persists the same bean.
        BaseApplication.setUid(data.getUid());
        BaseApplication.setUser(data);
        ORMUtils.saveUserInfo(data);
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type, BasePresenter<WelcomeContract.View>.MyStringCallBack myStringCallBack) {
        // houseId comes from the home detail bean already held by BaseApplication, so that bean
        // must be set before this is called.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        initBaseOkHttpCosPOST()
                .url(UrlStore.Adbasicset.addPalyAndConsumptionByApp)
                .addParams("houseId", homeDetailBean.getHouseId())
                .addParams("putOfRecordId", putOfRecordId)
                .addParams("type", type)
                .build()
                .execute(myStringCallBack);
    }


}
