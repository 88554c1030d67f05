/*
 * Declares the three roles for cancelling a card's association: the model sends the request by
 * card number, the presenter triggers it, and the view receives the success flag with the server's
 * message.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.card_manager;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

public class CardManagerContract {

    interface Model {

        void relationCancel(String cardNo, BasePresenter.MyStringCallBack callBack);
    }

    interface View extends BaseView {

        void relationCancelStauts(boolean state, String msg);
    }

    interface Presenter {
        void relationCancel(String cardNo);
    }
}
