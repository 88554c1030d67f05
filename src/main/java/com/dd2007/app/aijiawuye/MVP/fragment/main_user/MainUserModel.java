/*
 * Issues the two requests behind the user tab. The user info goes out as a POST and the unread
 * count as a GET, both built by the base model. Each raw response string is handed to the
 * presenter's callback, which parses it.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_user;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class MainUserModel extends BaseModel implements MainUserContract.Model {

    public MainUserModel(String className) {
        super(className);
    }

    @Override
    public void queryUserInfo(BasePresenter<MainUserContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.queryUserInfo)
                .build()
                .execute(callBack);
    }

    @Override
    public void queryNotReadCount(BasePresenter<MainUserContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpGET()
                .url(UrlStore.UserCenter.queryNotReadCount)
                .build()
                .execute(callBack);
    }
}
