/*
 * Groups the three roles of the service rating screen: the view that shows or closes, the model
 * that makes the two requests, and the presenter the activity calls.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.service_opinions;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServiceOpinionsBean;

public class ServiceOpinionsContract {

    /**
     * Callbacks the presenter makes once the server answers.
     */
    public interface View extends BaseView {
        void opinionsTrue();

        void showOpinions(ServiceOpinionsBean opinionsBean);
    }

    /**
     * Each request reports its raw response string to the given callback.
     */
    public interface Model {
        void findOpinionId(String contentno, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void saveOpinions(ServiceOpinionsBean opinionsBean, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    public interface Presenter {
        void findOpinionId(String contentno);

        void saveOpinions(ServiceOpinionsBean opinionsBean);
    }
}
