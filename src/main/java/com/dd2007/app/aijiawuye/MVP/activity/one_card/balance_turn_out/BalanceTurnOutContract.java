/*
 * Groups the view, model and presenter interfaces of the balance transfer screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_turn_out;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

public class BalanceTurnOutContract {

    interface View extends BaseView {

        /**
         * Called only after the server reports success for a transfer.
         */
        void turnOutIsTrue();
    }
    interface Model{

        void balanceTurnOut(String cardNo, String transferCardNo, String transferMoney, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
    interface Presenter{

        void balanceTurnOut(String cardNo, String transferCardNo, String transferMoney);
    }
}
