/*
 * Ties the monthly card renewal screen together in the MVP pattern: the Presenter is called by the
 * screen, the Model sends the three server requests and reports to a presenter callback, and the
 * View receives the card detail, the end date and the new bill id.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.reApplyCard;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardDetail;

public class ReApplyCardContract {
    public interface Presenter {
        void queryCardDetail(String wyUrl, String cardId);
        /**
         * loseTime here is the date the month count is added to, not the card's expiry.
         */
        void queryEndTime(String wyUrl, String loseTime, String months);
        /**
         * loseTime here is the computed end date of the new period.
         */
        void saveReApplyInfo(String wyUrl, String cardId, String startTime, String loseTime, String price, String months);
    }

    public interface Model {
        void queryCardDetail(String wyUrl, String cardId, BasePresenter<View>.MyStringCallBack myStringCallBack);
        void queryEndTime(String wyUrl, String loseTime, String months, BasePresenter<View>.MyStringCallBack myStringCallBack);
        void saveReApplyInfo(String wyUrl, String cardId, String startTime, String loseTime, String price, String months, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    public interface View extends BaseView {
        void queryCardDetailData(SmartCarCardDetail smartCarCardDetail);
        void showEndTime(String endTime);
        void saveApplyInfoSuccess(String billId);
    }
}
