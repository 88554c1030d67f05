/*
 * Declares the three roles of the order-details screen. The Model sends requests and reports raw
 * replies to a presenter callback. The Presenter offers the same five operations without
 * callbacks. The View receives a parsed order, a refresh signal after an order action succeeds,
 * and customer-service account data.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;

public class OrderDetailsContract {

    interface Model {
        void queryOrderData(String recordId, BasePresenter<View>.MyStringCallBack back);

        void queryOrderDataByOrderNo(String orderNo, BasePresenter<View>.MyStringCallBack back);

        void cancelOrder(String orderNo, String cancelCause, BasePresenter<View>.MyStringCallBack back);

        void confirmServiceOrder(String orderNo, BasePresenter<View>.MyStringCallBack back);

        void queryUserRelation(String shopId, BasePresenter<View>.MyStringCallBack back);

    }

    interface View extends BaseView {
        /**
         * Receives a single order entry; the presenter passes the first element of the reply's
         * data list.
         */
        void setOrderInfoBean(CosOrderListResponse.DataBean dataBean);

        /**
         * Called after a cancel or a service confirmation succeeds on the server.
         */
        void refreshOrderList();

        /**
         * Called only when the account reply has a true state and non-null data.
         */
        void setImAccountResponse(ImAccountResponse imAccountResponse);

    }

    interface Presenter {
        void queryOrderData(String recordId);

        void queryOrderDataByOrderNo(String orderNo);

        void cancelOrder(String orderNo, String cancelCause);

        void confirmServiceOrder(String orderNo);

        void queryUserRelation(String shopId);

    }
}
