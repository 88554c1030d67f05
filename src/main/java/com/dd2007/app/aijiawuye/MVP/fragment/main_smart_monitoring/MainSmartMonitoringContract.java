/*
 * Declares the three roles for the smart-monitoring camera list. The view receives either the list
 * or a refresh-error signal, the model issues the request with a presenter callback, and the
 * presenter starts the load.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_monitoring;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MonitoringBean;

import java.util.List;

public class MainSmartMonitoringContract {
    // 视图（View）负责显示，即fragment
    public interface View extends BaseView {
        @Override
        void onRefreshError();

        void setMonitoringList(List<MonitoringBean> monitoringList);

    }

    // 数据（Model）负责网络请求
    public interface Model {
        void getMonitoringList(BasePresenter<View>.MyStringCallBack callBack);
    }

    // 调度人员（Presenter） 负责完成View于Model间的交互
    public interface Presenter {
        void getMonitoringList();

    }
}
