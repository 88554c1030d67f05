/*
 * Defines the three roles of the card-state screen. The view receives the detail with its
 * remaining pay time and the cancel outcome, the presenter starts the two requests, and the model
 * sends them and reports to a callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardDetail;

public class CheckTypeContract {


    public interface View extends BaseView {

        /**
         * 请求月卡详情
         */
        void queryCardDetailData(long leftTime, SmartCarCardDetail smartCarCardDetail);

        /**
         * Called with the server's state flag after a cancel request.
         */
        void cancleApplyState(boolean isState);

    }

    public interface Presenter {

        /**
         * 请求月卡详情
         */
        void queryCardDetaild(String wyURL, String ID);

        /**
         * 取消申请
         */
        void cancleApply(String wyURL, String ID);
    }

    public interface Model {

        /**
         * Both model calls take the base URL and the card id, and report to the callback they are
         * given.
         */
        void queryCardDetaild(String wyURL, String ID, BasePresenter<View>.MyStringCallBack back);

        void cancleApply(String wyURL, String ID, BasePresenter<View>.MyStringCallBack back);

    }
}
