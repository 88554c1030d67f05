/*
 * Groups the three roles of the refund detail screen. The Presenter triggers requests, the Model
 * sends them with a callback, and results are delivered to the View. The Model's callback type is
 * an inner class of BasePresenter, so a Model implementation is tied to that presenter base.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundDetails;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;

public class RefundDetailsConteract {

    public interface View extends BaseView {

        /**
         * 获取退款单、售后单列表详情
         *
         */
        void setOrderList(OrderRefundListBean orderListBean);

        /**
         * Receives the parsed response after a cancel request succeeds.
         */
        void setCancelRequest(OrderRefundListBean orderListBean);

        void setImAccountResponse(ImAccountResponse response);
    }

    public interface Model {

        /**
         * 获取退款单、售后单列表详情
         *
         */
        void queryOrderData(String refundId, String orderNo, String itemId, BasePresenter<View>.MyStringCallBack callBack);

        void setCancelRequest(String refundId, BasePresenter<View>.MyStringCallBack callBack);

        /**
         * The id is sent to the server as the shop to contact.
         */
        void queryUserRelation(String id, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface Presenter {

        /**
         * 获取退款单、售后单列表详情
         *
         */
        void queryOrderData(String refundId, String orderNo, String itemId);

        void setCancelRequest(String refundId);

        void queryUserRelation(String id);
    }

}
