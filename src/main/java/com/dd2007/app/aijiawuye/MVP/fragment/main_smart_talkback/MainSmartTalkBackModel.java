/*
 * Sends the intercom screen's two POST requests, built by initBaseOkHttpPOST with URLs from
 * UrlStore.Smart.TalkBack, and delivers each response to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_talkback;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class MainSmartTalkBackModel extends BaseModel implements MainSmartTalkBackContract.Model {

    public MainSmartTalkBackModel(String className) {
        super(className);
    }

    @Override
    public void queryIntercomInfo(BasePresenter.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.TalkBack.queryIntercomInfo)
                .build()
                .execute(callBack);
    }

    /**
     * 开中正武
     *
     * @param intercomId
     * @param serialNumber
     * @param callBack
     */
    @Override
    public void openZZWDevice(String intercomId, String serialNumber,BasePresenter.MyStringCallBack callBack) {
        // The intercom id and serial number are sent as form parameters; openDoor in the fragment
        // passes an empty serial number.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.TalkBack.open)
                .addParams("intercomId",intercomId)
                .addParams("serialNumber",serialNumber)
                .build()
                .execute(callBack);
    }
}
