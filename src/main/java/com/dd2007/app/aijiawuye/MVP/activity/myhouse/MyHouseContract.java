/*
 * Declares the my-house MVP contract as three nested interfaces. The View interface receives
 * results. The Presenter interface is called by the screen and drives the Model. The Model
 * interface issues network requests and reports back through BasePresenter's MyStringCallBack.
 */
package com.dd2007.app.aijiawuye.MVP.activity.myhouse;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

import java.util.List;
import java.util.Map;

public class MyHouseContract {

    /**
     * The screen's callbacks. They cover the home list, the review states of a property
     * application, the QR-code result for adding a member, and the tenement list.
     */
    public interface View extends BaseView {

        void setHomeList(List<UserHomeBean.DataBean> homeList);

        void showExaminingView();

        void showExaminedFailedView(NewUserHomeBean response);

        void userHomeInfoError();

        void showHouseMessage(NewUserHomeBean response);

        void showNoHouseView();

        void showNoNetwork();

        void showAddMemberEWM(DataStringBean response);

        void showTenements(List<HomeBean> data);
    }

    /**
     * The screen's requests. Each one delegates to the Model method of the same name.
     */
    public interface Presenter {
        void findHome();

        void getAddFamilyEWM(UserHomeBean.DataBean homeDetailBean);

        void getAddTenantEWM(UserHomeBean.DataBean homeDetailBean);

        void getOperatorId(String houseId);

        void queryPropetyList(String id);

        void getTenements(Map<String, String> params);
    }

    /**
     * Network and storage operations. Results come back asynchronously through the given callback.
     * The int id parameter tags a request so the callback can tell which request a response
     * belongs to.
     */
    public interface Model {
        void findHome(BasePresenter<View>.MyStringCallBack callBack);

        void saveHomeList(List<UserHomeBean.DataBean> dataList);

        void getAddFamilyEWM(UserHomeBean.DataBean homeDetailBean, BasePresenter<View>.MyStringCallBack callBack, int id);

        void getAddTenantEWM(UserHomeBean.DataBean homeDetailBean, BasePresenter<View>.MyStringCallBack callBack, int id);

        void getOperatorId(String houseId, BasePresenter<View>.MyStringCallBack callBack);

        void queryPropetyList(String id, BasePresenter.MyStringCallBack callBack);

        void getTenements(Map<String, String> params, BasePresenter.MyStringCallBack callBack);
    }
}
