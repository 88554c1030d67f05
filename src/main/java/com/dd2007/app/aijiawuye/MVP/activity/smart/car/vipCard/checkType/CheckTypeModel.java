/*
 * Sends the two card requests as POSTs, with the card id in the cardId parameter: one loads the
 * card detail and the other deletes the card. Each call adds a trailing slash to the base URL when
 * it is missing, so callers may pass the URL either way.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class CheckTypeModel extends BaseModel implements CheckTypeContract.Model {


    public CheckTypeModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void queryCardDetaild(String wyURL, String ID, BasePresenter<CheckTypeContract.View>.MyStringCallBack back) {
        // A base URL without a slash gains one, and a base URL that already has one is left as it
        // is.
        wyURL = wyURL.endsWith("/") ? wyURL : wyURL + "/";
        initBaseOkHttpPOST().url(wyURL  + "netPark/appManagement/queryCardById.dd")
                .addParams("cardId", ID)
                .build()
                .execute(back);
    }

    @Override
    public void cancleApply(String wyURL, String ID, BasePresenter<CheckTypeContract.View>.MyStringCallBack back) {
        wyURL = wyURL.endsWith("/") ? wyURL : wyURL + "/";
        initBaseOkHttpPOST().url(wyURL  + "netPark/appManagement/deleteCardById.dd")
                .addParams("cardId",ID)
                .build()
                .execute(back);
    }
}
