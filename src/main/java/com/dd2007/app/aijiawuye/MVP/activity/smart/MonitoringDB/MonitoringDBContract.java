/*
 * Declares the three roles of the monitoring list screen. The view receives the base path, the
 * list and a play URL. The model sends the two requests with a callback, and the presenter exposes
 * the same two requests without one.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

import java.util.List;

public class MonitoringDBContract {
    public interface View extends BaseView {
        void setBasePath(String basePath);
        void setMonitoringDBList(List<String> list);
        void playVideo(String url);
    }

    public interface Model {
        void getMonitoringDBList(String id,String date,BasePresenter<View>.MyStringCallBack callBack);
        void getMonitoringDBPlayUrl(String path,String url,BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface Presenter {
        void getMonitoringDBList(String id,String date);
        void getMonitoringDBPlayUrl(String path,String url);
    }
}
