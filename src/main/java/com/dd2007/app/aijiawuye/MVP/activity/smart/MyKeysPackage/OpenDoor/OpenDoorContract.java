/*
 * Groups the three interfaces of the door-opening screen: the presenter takes a guard entry from
 * the view and asks the model to send the request. The model reports back through a
 * presenter-owned string callback, and the presenter turns that reply into View calls such as
 * wifiOpenState.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

/**
 * 开门所需要的接口
 */
public class OpenDoorContract {

    /**
     * Screen side of the contract; wifiOpenState returns the outcome together with the userType
     * the request was made with.
     */
    public interface View extends BaseView {

        //蓝牙开门
        void openBLEGuard(MyLocksNewBean.GuardListBean guardListBean);

        //超级门禁卡
        void openSuperGuard(MyLocksNewBean.GuardListBean guardListBean);

        //wifi开门
        void openWIFIGuard(MyLocksNewBean.GuardListBean guardListBean);

        //wifi开门返回状态
        void wifiOpenState(boolean state, String msg, String userType);

        /************************* 设置楼层 ****************/
        //wifi开门设置楼层
        void setwifiSelectFloor(String openFloor);
        //蓝牙开门设置楼层
        void setbleSelectFloor(String openFloor);

    }

    /**
     * Each action takes the guard entry picked on the screen; openFloor is optional and only
     * forwarded when non-empty.
     */
    public interface Presenter {

        //请求服务器开门
        void openGuard(String userType, MyLocksNewBean.GuardListBean guardListBean, String openFloor);

        //超级卡开门
        void openSuperGuard(MyLocksNewBean.GuardListBean guardListBean);

        //添加开门记录
        void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean,String openFloor);

        //更新共享钥匙的开门状态
        void updateSuperScreenShareRecord(MyLocksNewBean.GuardListBean guardListBean,String openState);
    }

    /**
     * Every Model method takes a MyStringCallBack, an inner class of BasePresenter for this View
     * type, so the caller needs an enclosing presenter of this contract; the callback receives the
     * raw reply string.
     */
    public interface Model {
        void openGuard(String userType, MyLocksNewBean.GuardListBean guardListBean, String openFloor, BasePresenter<View>.MyStringCallBack stringCallBack);

        void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean,String openFloor, BasePresenter<View>.MyStringCallBack stringCallBack);

        void superOpenGuard(MyLocksNewBean.GuardListBean guardListBean, BasePresenter<View>.MyStringCallBack stringCallBack);

        void updateSuperScreenShareRecord(MyLocksNewBean.GuardListBean guardListBean,String openState, BasePresenter<View>.MyStringCallBack stringCallBack);
    }
}
