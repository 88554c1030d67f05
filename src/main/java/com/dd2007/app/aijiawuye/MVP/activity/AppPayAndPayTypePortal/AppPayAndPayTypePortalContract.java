/*
 * Declares the three MVP sides of the payment portal: the activity implements View, the Model
 * sends each request with a callback from the presenter, and the Presenter methods mirror the
 * Model's without the callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AppUnifiedorderResponse;

import java.util.Map;

public class AppPayAndPayTypePortalContract {

    public interface Model {
        /**
         * Each Model method gets the presenter's callback, through which the answer reaches the
         * View.
         */
        void unifiedorder(Map<String, String> map, BasePresenter<View>.MyStringCallBack callBack);

        void queryOtherPlatAccount(Map<String, String> map, BasePresenter<View>.MyStringCallBack callBack);

        void payByPayMapBean(String url, Map<String, String> map, BasePresenter<View>.MyStringCallBack callBack);

        void checkPwdable(String userId, String password, BasePresenter<View>.MyStringCallBack callBack);

        void queryOrderState(String orderId, String payType, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        /**
         * The raw account-list JSON goes to PayWayBoard, which parses it again.
         */
        void startPayWayBoard(String otherPlatAccount);

        /**
         * The activity answers with pay(), using the userPayType already in payMap.
         */
        void yuePay();

        /**
         * orderInfo is the string handed to the Alipay SDK's payV2.
         */
        void startAliPay(String orderInfo);

        void startAliH5Pay(AppUnifiedorderResponse.DataBean data);

        void startGDWeb(String url);

        void startYinlianPay(AppUnifiedorderResponse.DataBean data);

        void startWxPay(AppUnifiedorderResponse.DataBean data);

        /**
         * Posts the result to the screen that opened the portal and closes it.
         */
        void sendEvent(boolean isSuccess, String state);
    }

    public interface Presenter {
        void unifiedorder(Map<String, String> map);

        void queryOtherPlatAccount(Map<String, String> map);

        /**
         * url is the caller's own endpoint; payMap goes out as form fields unchanged.
         */
        void payByPayMapBean(String url, Map<String, String> payMap);

        /**
         * The activity passes the logged-in user's id and the password from the pad.
         */
        void checkPwdable(String userId, String password);

        /**
         * payType takes the server's userPayType code ("8", "7" or "6"), not the board's pay_way.
         */
        void queryOrderState(String orderId, String payType);
    }
}
