/*
 * Sends each charging-card request as a POST with the card number and/or the house id. The raw
 * response goes to the presenter's callback, and all parsing happens in the presenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

/**
 * @method 充电余额数据请求
 */
public class BalanceModel extends BaseModel implements BalanceContract.Model {
    public BalanceModel(String className) {
        super(className);
    }

    @Override
    public void requestChargeSetMenu(String houseId, BasePresenter.MyStringCallBack callback) {
        initBaseOkHttpPOST().url(UrlStore.Smart.RechargeNew.queryClubCardPackages)
                .addParams("houseId", houseId)
                .build()
                .execute(callback);
    }

    @Override
    public void queryAllChargeCard(String cardNo, String houseId, BasePresenter.MyStringCallBack callback) {
        // This is the only request that sends two parameters. The server uses both the card number
        // and the house to list the cards.
        initBaseOkHttpPOST().url(UrlStore.OneCardPass.queryCardNoAndBalance)
                .addParams("cardNo", cardNo)
                .addParams("houseId", houseId)
                .build()
                .execute(callback);
    }

    @Override
    public void queryCardInfoByNo(String cardNo, BasePresenter<BalanceContract.View>.MyStringCallBack callback) {
        // Used by the activity's refresh for every card type except "0".
        initBaseOkHttpPOST().url(UrlStore.OneCardPass.queryCardInfoByNo)
                .addParams("cardNo", cardNo)
                .build()
                .execute(callback);
    }

    @Override
    public void queryCardInfo(String cardNo, BasePresenter<BalanceContract.View>.MyStringCallBack callback) {
        // Used by the activity's refresh only for card type "0".
        initBaseOkHttpPOST().url(UrlStore.Smart.RechargeNew.queryCardInfo)
                .addParams("cardNo", cardNo)
                .build()
                .execute(callback);
    }

}
