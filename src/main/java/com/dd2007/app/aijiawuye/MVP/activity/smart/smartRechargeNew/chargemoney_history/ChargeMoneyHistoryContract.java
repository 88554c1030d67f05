/*
 * Declares the view, model and presenter roles for the recharge history screen. The presenter
 * passes a card number and a page index to the model, and the parsed reply reaches the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ChargeMoneyHistoryContract {

    public interface View extends BaseView {

        void setChargeMoneyHistoryResponse(ChargeMoneyHistoryResponse body);
    }

    public interface Model {

        void getRechargeRecord( String cardNo, int index, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    public interface Presenter{

        void getRechargeRecord( String cardNo, int index);
    }
}
