/*
 * Sends the intercom requests as POST calls built from the base model's preconfigured builder, and
 * hands each raw string reply to the caller's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class MyTalkBackModel extends BaseModel implements MyTalkBackContract.Model {

    public MyTalkBackModel(String ClassName){
        super(ClassName);
    }

    @Override
    public void queryIntercomInfo(BasePresenter<MyTalkBackContract.View>.MyStringCallBack callback) {
        // No parameters are added beyond whatever the base builder already includes.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.TalkBack.queryIntercomInfo)
                .build()
                .execute(callback);
    }

    @Override
    public void openDoor(String intercomId, String serialNumber, BasePresenter<MyTalkBackContract.View>.MyStringCallBack callback) {
        // The door is identified by the intercomId and serialNumber form fields.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.TalkBack.open)
                .addParams("intercomId", intercomId)
                .addParams("serialNumber", serialNumber)
                .build()
                .execute(callback);
    }

}
