/*
 * Declares the model, view and presenter roles for the key list and door-opening flow. Each model
 * method takes the presenter's MyStringCallBack, which receives the response. The view methods are
 * the calls the screen accepts: lock lists, door-open results, floor selections and Wi-Fi open
 * state. The presenter methods mirror the model ones without the callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import java.util.List;
import java.util.Map;

public class MyKeysListContract {
    public interface Model {
        void appQueryGuard(BasePresenter<View>.MyStringCallBack back);

        void addOpenRecord(Map<String, String> map, BasePresenter<View>.MyStringCallBack back);

        /**
         * openFloor may be null or empty, in which case the model sends no floor.
         */
        void openGuard(MyLocksNewBean.GuardListBean guardListBean, String openFloor, BasePresenter<View>.MyStringCallBack back);

        void openSuperGuard(MyLocksNewBean.GuardListBean guardListBean, BasePresenter<View>.MyStringCallBack back);
        /**
         * Same request as the two-argument form, plus the chosen arrival floor's id and name.
         */
        void openSuperGuard(MyLocksNewBean.GuardListBean guardListBean, MyLocksNewBean.UserFloorBean userFloorBeans, BasePresenter<View>.MyStringCallBack back);

        /**
         * result carries the open state reported for a shared key's record.
         */
        void updateSuperScreenShareRecord(MyLocksNewBean.GuardListBean guardListBean, String result, BasePresenter<View>.MyStringCallBack back);

        void addPalyAndConsumptionByApp(String putOfRecordId, String type, BasePresenter<View>.MyStringCallBack back);
    }

    public interface View extends BaseView {
        void setMyLocksNewData(List<MyLocksNewBean> myLocksNewBeanList);

        void openDoor(MyLocksNewBean.GuardListBean guardListBean);
        void openSuperGuardFloor(int result);
        void setwifiSelectFloor(String result);
        void wifiOpenState(boolean isOpen, String wifiName, MyLocksNewBean.GuardListBean guardListBean);
    }

    public interface Presenter {
        void appQueryGuard();

        void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean);

        //开门
        void openGuard(MyLocksNewBean.GuardListBean guardListBean, String openFloor);

        //单元门群组门锁
        void openSuperGuard(MyLocksNewBean.GuardListBean guardListBean);
        /**
         * Overload carrying the floor the user chose for the group door.
         */
        void openSuperGuard(MyLocksNewBean.GuardListBean guardListBean, MyLocksNewBean.UserFloorBean userFloorBeans);

        void updateSuperScreenShareRecord(MyLocksNewBean.GuardListBean guardListBean, String result);

        void addPalyAndConsumptionByApp(String putOfRecordId, String type);
    }
}
