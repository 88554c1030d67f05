/*
 * Declares the three roles of the card balance screen: the view that renders balance entries and
 * paged transfer-out records, the presenter the view calls with a card number, and the model that
 * posts those queries and hands each raw reply to a presenter callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_detailed;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.OneCardBlanceDetailedResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.TurnOutRecordResponse;

import java.util.List;

public class BalanceDetailedContract {
    interface View extends BaseView {

        void showBalanceDetailed(List<OneCardBlanceDetailedResponse.DataBean> dataBeans);

        void showTurnOutRecord(List<TurnOutRecordResponse.DataBean> list);

        /**
         * Signals that a transfer-record page came back empty, so no further pages should be
         * requested.
         */
        void showTurnOutRecordFinish();
    }

    interface Presenter {

        void requestBalanceDetailed(String cardNo);

        void queryChargeTransferRecord(String mCardNo,int pageIndex);
    }

    interface Model {

        void requestBalanceDetailed(String cardNo, BasePresenter<BalanceDetailedContract.View>.MyStringCallBack myStringCallBack);

        void queryChargeTransferRecord(String mCardNo, int pageIndex, BasePresenter<BalanceDetailedContract.View>.MyStringCallBack myStringCallBack);
    }
}
