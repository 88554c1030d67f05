/*
 * Declares the refund screen's three roles as nested interfaces. Presenter takes the activity's
 * requests: upload an image, submit the refund, compute the amount and list the reasons. Model
 * mirrors each of these with an extra MyStringCallBack for the asynchronous reply. View receives
 * each reply as a parsed bean through setFileUpload, setApplyOrderRefund, calculateRefundMoney and
 * appQueryRefundReason.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PutImageBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundCauseBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundCountMoneyBean;
import com.luck.picture.lib.entity.LocalMedia;

public class ApplyRefundContract {
    /**
     * Package-private, so it can be used only by classes in this package.
     */
    interface Presenter {

        void fileUpload(LocalMedia info, String type);

        /**
         * Every parameter is a string; the activity converts refundType and turns the credentials
         * into JSON before calling.
         */
        void applyOrderRefund(String orderNo,
                              String itemIds,
                              String refundType,
                              String refundReason,
                              String refundAmount,
                              String refundInstructions,
                              String refundCredentials);

        void calculateRefundMoney(String orderNo,
                                  String itemIds);

        void appQueryRefundReason(String orderState);
    }

    interface Model {
        /**
         * The callback is an inner class of BasePresenter typed on this View, so each reply goes
         * back through a presenter for this screen.
         */
        void fileUpload(LocalMedia info, String type, BasePresenter<View>.MyStringCallBack callBack);

        void applyOrderRefund(String orderNo,
                              String itemIds,
                              String refundType,
                              String refundReason,
                              String refundAmount,
                              String refundInstructions,
                              String refundCredentials,
                              BasePresenter<View>.MyStringCallBack callBack);

        void calculateRefundMoney(String orderNo,
                                  String itemIds,
                                  BasePresenter<View>.MyStringCallBack callBack);

        void appQueryRefundReason(String orderState,
                                  BasePresenter<View>.MyStringCallBack callBack);
    }

    /**
     * Public so the activity can implement it; every method here is a reply endpoint for one
     * request.
     */
    public interface  View extends BaseView {

        void setFileUpload(PutImageBean data);

        void setApplyOrderRefund(BaseResult baseResult);

        void calculateRefundMoney(RefundCountMoneyBean data);

        void appQueryRefundReason(RefundCauseBean data);
    }
}
