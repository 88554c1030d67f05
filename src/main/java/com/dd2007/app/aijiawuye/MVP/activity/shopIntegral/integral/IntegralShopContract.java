/*
 * Defines the three roles of the points screen. The presenter interface lists the requests the
 * screen can make, the model interface matches each with an HTTP call that reports to a presenter
 * callback, and the view interface lists the callback methods that receive each parsed response.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integral;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralOverviewBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralSignInBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntehralTaskBean;

public class IntegralShopContract {
    /**
     * Each method here receives the parsed reply to the presenter request of the same name.
     */
    interface View extends BaseView {

        void addUserIntehral(IntegralOverviewBean response);

        void addUserSignInData(IntegralSignInBean response);

        void addUserIntehralTask(IntehralTaskBean response);

        void addAueryItemsPreferential(IntegralAueryItemsPreferentialBean response);

        void addMarketIntegralDetail(BaseResult response);
    }

    interface Presenter {

        void getUserIntehral();

        void getUserSignInData();

        void getUserIntehralTask();

        /**
         * The page number is passed as text, e.g. "2", and the model sends it as a request
         * parameter.
         */
        void appAueryItemsPreferential(String pageNum);

        void addMarketIntegralDetail(String ruleType);

    }

    /**
     * Each model method takes the presenter's string callback, which gets the raw response that
     * the presenter later hands on to the view.
     */
    interface Model {

        void getUserIntehral(BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack);

        void getUserSignInData(BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack);

        void getUserIntehralTask(BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack);

        void appAueryItemsPreferential(String pageNum, BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack);

        void addMarketIntegralDetail(String ruleType, BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack);

    }
}
