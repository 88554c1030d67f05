/*
 * Declares the three roles of the order confirmation screen. Model sends the requests and reports
 * each raw result to a presenter callback. Presenter offers the same five operations without
 * callbacks. View receives the parsed results, or messages, from the presenter. Each Presenter
 * method calls the Model method of the same name.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirm_orders;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

public class ConfirmOrdersContract {

    interface Model {
        /**
         * The callback type is bound to this contract's View, so only a presenter of this screen
         * can receive the results.
         */
        void cartSubmitOrder(String mainId, String userAreaId, String items,BasePresenter<View>.MyStringCallBack callBack);
        void queryOrderData(String recordId, BasePresenter<View>.MyStringCallBack callBack);
        void getUserAddress(BasePresenter<View>.MyStringCallBack callBack);
        void countOrderAmount(String items, String userAreaId,BasePresenter<View>.MyStringCallBack callBack);
        void addOrder(String items, String userAreaId,BasePresenter<View>.MyStringCallBack callBack);
    }

    interface Presenter {
        void cartSubmitOrder(String mainId, String userAreaId, String items);
        void queryOrderData(String recordId);
        void getUserAddress();
        void countOrderAmount(String items, String userAreaId);
        void addOrder(String items, String userAreaId);
    }

    public interface View extends BaseView {
        void countOrderAmount() ;
        /**
         * Receives a single chosen address, not the whole list returned by the server.
         */
        void setUserAddress(UserAddressResponse.DataBean dataBean);
        void setOrderInfo(CosOrderListResponse.DataBean orderInfo);
        /**
         * Receives the whole amount response, including its status, not just the figures.
         */
        void setOrderAmount(CosOrderInfoResponse orderInfoResponse);

        /**
         * ConfirmOrdersPresenter fills this with the pay price as the first argument and the main
         * id as the second, for both submit paths.
         */
        void setOrderId(String orderId, String record);

        void setOrderId(String orderId);
    }

}
