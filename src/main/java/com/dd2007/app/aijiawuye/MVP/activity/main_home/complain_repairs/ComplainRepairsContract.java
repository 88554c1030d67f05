/*
 * Defines the three roles of the screen. The View collects input and shows results, the Presenter
 * runs the save and upload sequence, and the Model sends the HTTP posts and reports back through
 * the presenter's callbacks.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.complain_repairs;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.ComplainRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.ImgsUpdateRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RepairsRequest;

public class ComplainRepairsContract {
    public interface View extends BaseView {
        void setInitData(UserBean userBean, UserHomeBean.DataBean homeBean);

        void saveComplain();

        void saveRepairs();

        /**
         * Called with the record id from a successful save, so that pictures can be attached to
         * that record.
         */
        void imgUpdate(String kefuId);
    }

    public interface Model {
        void saveComplain(ComplainRequest complainRequest, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void saveRepairs(RepairsRequest repairsRequest, BasePresenter<View>.MyStringCallBack myStringCallBack);

        /**
         * index selects one picture from the request's list for each call, and flag becomes the
         * request id that the callback receives.
         */
        void checkImgUpdate(ImgsUpdateRequest imgsUpdateRequest, int index, BasePresenter<View>.MyStringCallBack myJsonArrayCallBack, int flag);
    }

    public interface Presenter {
        void initData();

        void saveComplain(ComplainRequest complainRequest);

        void saveRepairs(RepairsRequest repairsRequest);

        void checkImgUpdate(ImgsUpdateRequest imgsUpdateRequest);
    }
}
