/*
 * Groups the logistics list screen's three roles. The model sends the request for an order number
 * and reports to a presenter callback, the presenter starts that query, and the view receives the
 * parsed list of entries.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsList;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosLogisticsListResponse;

import java.util.List;

public class LogisticsListContract {

    interface Model {
        void queryOrderLogisticsInfo(String orderNo, BasePresenter<View>.MyStringCallBack callBack);
    }

    interface Presenter {
        void queryOrderLogisticsInfo(String orderNo);
    }

    interface View extends BaseView {
        void setLogisticsListResponse(List<CosLogisticsListResponse.DataBean> response);
    }
}
