/*
 * Sends the three hobby requests as POSTs built by BaseModel's initBaseOkHttpPOST, each to its own
 * UrlStore.UserCenter endpoint. The raw reply goes to the presenter's callback without being
 * parsed here.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.userHobby;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class UserHobbyModel extends BaseModel implements UserHobbyContract.Model {

    public UserHobbyModel(String className) {
        super(className);
    }

    @Override
    public void queryHobbyList(BasePresenter<UserHobbyContract.View>.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.queryHobbyList)
                .build()
                .execute(callback);
    }

    @Override
    public void addUserhobby(String ids, BasePresenter<UserHobbyContract.View>.MyStringCallBack callback) {
        // Sends the comma-separated selection, such as "3,7", as the single "hobbyIds" parameter.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.addUserhobby)
                .addParams("hobbyIds", ids)
                .build()
                .execute(callback);
    }

    @Override
    public void addHobby(String hobbyName, BasePresenter<UserHobbyContract.View>.MyStringCallBack callback) {
        // Sends the tag name as "hobbyName"; the presenter reads the created hobby from the reply.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.addHobby)
                .addParams("hobbyName", hobbyName)
                .build()
                .execute(callback);
    }
}
