/*
 * Declares the three roles of the charging-balance screen. The View receives the package menu, the
 * transferable cards and the balance string. The Model sends each request with a callback, and the
 * Presenter exposes the same requests without one.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

import java.util.List;

public class BalanceContract {
    interface View extends BaseView {
        void showChargeSetMenu(List<ChargeSetMenuResponse.DataBean> dataBeans);

        void showAllChargeCard(List<AllChargeCardResponse.DataBean> data);

        void setCardBalance(String chargeBalance);
    }

    /**
     * Each method returns nothing, and its result arrives only through the callback it is given.
     */
    interface Model {
        void requestChargeSetMenu(String houseId, BasePresenter.MyStringCallBack callback);

        void queryAllChargeCard(String cardNo,String houseId, BasePresenter.MyStringCallBack callback);

        void queryCardInfoByNo( String cardNo, BasePresenter<View>.MyStringCallBack callback);

        void queryCardInfo( String cardNo, BasePresenter<View>.MyStringCallBack callback);
    }

    /**
     * The activity calls these methods, and the presenter supplies the callbacks to the matching
     * Model methods.
     */
    interface Presenter {
        void requestChargeSetMenu(String houseId);
        void queryAllChargeCard(String cardNo,String houseId);
        void queryCardInfoByNo(String cardNo);
        void queryCardInfo(String cardNo);
    }
}
