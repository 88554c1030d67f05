/*
 * Declares the model, view and presenter interfaces for the intercom screen. The model sends the
 * intercom-list and door-open requests with a callback from the caller, the presenter offers the
 * same two actions without callbacks, and the view receives the device list and the open-door
 * requests.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_talkback;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkBackDeviceBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import java.util.List;

public class MainSmartTalkBackContract {

    public interface Model {
        /**
         * Fetches the user's intercom list; the response arrives in the callback.
         */
        void queryIntercomInfo(BasePresenter.MyStringCallBack callBack);

        /**
         * 开中正武
         *
         * @param intercomId
         * @param serialNumber
         * @param callBack
         */
        void openZZWDevice(String intercomId, String serialNumber, BasePresenter.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        /**
         * 开门
         *
         * @param bean
         */
        void openDoor(TalkBackDeviceBean bean);

        /**
         * 设置对讲信息
         *
         * @param responseBeans
         */
        void setIntercomInfoList(List<MyTalkBackZZWResponse.DataBean> responseBeans);

    }

    public interface Presenter {

        void queryIntercomInfo();

        /**
         * 开中正武
         *
         * @param intercomId
         * @param serialNumber
         */
        void openZZWDevice(String intercomId, String serialNumber);
    }
}
