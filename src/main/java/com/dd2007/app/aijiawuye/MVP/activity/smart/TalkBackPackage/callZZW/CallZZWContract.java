/*
 * Declares the interfaces for the intercom screen: the presenter's connect and openDoor take a
 * serial number (and a second string), and the model versions add a MyStringCallBack that receives
 * the server reply.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callZZW;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

public class CallZZWContract {

    public interface View extends BaseView {

        void onCallHangUp();
    }

    public interface Model {
        void connect(String sn, BasePresenter<View>.MyStringCallBack callBack);

        void openDoor(String sn, String status, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface Presenter {
        void connect(String sn);

        void openDoor(String sn, String status);
    }

}
