/*
 * Groups the three roles of the notice screens. The model posts the request for a home's building,
 * the presenter reads the selected home and then requests, and the view receives the parsed notice
 * list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.FindAllggResponse;

import java.util.List;

public class WYNoticeContract {
    public interface Model {
        void findAllgg(UserHomeBean.DataBean bean, BasePresenter<WYNoticeContract.View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void setNotices(List<FindAllggResponse.NoticeBean> data);
    }

    public interface Presenter {
        void initSelectHome();

        void findAllgg();
    }
}
