/*
 * Contract for the door page. The presenter takes plain values, and the model performs each
 * request and reports to a MyStringCallBack owned by a BasePresenter. The view receives the door
 * list as a raw response string.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_door_new;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import java.util.Map;

public class MainSmartDoorNewContract {

    public interface Model{
        void appQueryGuard(BasePresenter<View>.MyStringCallBack myStringCallBack);
        void addOpenRecord(Map<String, String> map,BasePresenter<View>.MyStringCallBack myStringCallBack);
        void addPalyAndConsumptionByApp(String putOfRecordId, String type,BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    public interface View extends BaseView{
        /**
         * Receives the lock list unparsed; the fragment stores it as it arrives.
         */
        void setMyLocksNewData(String response);
    }

    public interface Presenter{
        void appQueryGuard();
        void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean);
        void addPalyAndConsumptionByApp(String putOfRecordId, String type);
    }

}
