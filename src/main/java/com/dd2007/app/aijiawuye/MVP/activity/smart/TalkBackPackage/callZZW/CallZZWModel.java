/*
 * Sends the two intercom requests as form POSTs built by BaseModel's initBaseOkHttpPOST, each
 * finishing by executing with the caller's callback, so results arrive asynchronously in the
 * presenter's MyStringCallBack.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callZZW;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class CallZZWModel  extends BaseModel implements CallZZWContract.Model {

    public CallZZWModel(String className){
        super(className);
    }

    @Override
    public void connect(String sn, BasePresenter<CallZZWContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.TalkBack.connect)
                .addParams("serialNumber",sn)
                .build()
                .execute(callBack);
    }

    /**
     * The first argument is sent as intercomId and the second goes into the serialNumber form
     * field, so callers must pass them in that order.
     */
    @Override
    public void openDoor(String intercomId, String status, BasePresenter<CallZZWContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.TalkBack.open)
                .addParams("intercomId",intercomId)
                .addParams("serialNumber",status)
                .build()
                .execute(callBack);
    }
}
