/*
 * Sends the cancel-association request for one card as a POST. The request carries the app user's
 * id and name plus the card number, and the raw response goes to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.card_manager;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class CardManagerModel extends BaseModel implements CardManagerContract.Model {


    public CardManagerModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void relationCancel(String cardNo, BasePresenter.MyStringCallBack callBack) {

        // The user id and name are read from BaseApplication at call time, so the request carries
        // whatever values it holds when it is sent.
        String appUserId = BaseApplication.getUserId_2();

        String appUserName = BaseApplication.getUser_2().getUserName();

        initBaseOkHttpPOST().url(UrlStore.OneCardPass.relationCancle)
                .addParams("appUserId", appUserId).addParams("appUserName", appUserName)
                .addParams("cardNo", cardNo)
                .build().execute(callBack);

    }
}
