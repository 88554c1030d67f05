/*
 * Declares the logistics screen's roles: the presenter queries by order number, the model sends
 * that query with a callback, and the view adds nothing to BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsInfo;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

public class LogisticsInfoContract {
    interface View extends BaseView {
    }

    interface Presenter {
        void queryOrderLogisticsInfo(String orderNo);
    }

    interface Model {
        void queryOrderLogisticsInfo(String orderNo, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

}
