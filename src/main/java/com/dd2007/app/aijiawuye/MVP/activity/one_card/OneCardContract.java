/*
 * Groups the one-card screen's view, presenter and model interfaces. The activity implements View,
 * the presenter implements Presenter, and the model implements Model. Each presenter call issues
 * the same-named model request, and its callback reports back through the View methods.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OneCardPassResponse;

import java.util.List;

public class OneCardContract {
    interface View extends BaseView {

        void showOneCardList(List<OneCardPassResponse.DataBean> data);

        /**
         * Called only after the server accepts a status change. sign -1 maps to disable state 2
         * and other values to 0.
         */
        void updateCardStatus(String cardNo, int sign);

        void startBlance();
    }

    interface Presenter {
        void requesOneCardList();

        void updateCardStatus(String cardNo, int sign);

        void queryCardInfoByNo(String cardNo);
    }

    interface Model {
        /**
         * Requests are asynchronous, and results arrive in the supplied callback.
         */
        void requesOneCardList(BasePresenter.MyStringCallBack callBack);

        void updateCardStatus(String cardNo, int sign, BasePresenter.MyStringCallBack callBack);

        void queryCardInfoByNo(String cardNo,BasePresenter.MyStringCallBack callBack);
    }
}
