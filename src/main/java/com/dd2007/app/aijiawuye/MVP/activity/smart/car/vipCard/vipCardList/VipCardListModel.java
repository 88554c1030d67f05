/*
 * Sends the month-card list and delete requests to a property's server. Before each request it
 * adds a trailing slash to the given base URL, then appends a fixed endpoint path and posts the
 * form. Responses go to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.vipCardList;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.tools.LogUtils;

public class VipCardListModel extends BaseModel implements VipCardListContract.Model {
    /**
     * Read once when the model is built, so a later change to the logged-in user does not reach
     * this instance.
     */
    private String userPhone;

    public VipCardListModel(String ClassName) {
        super(ClassName);
        userPhone = BaseApplication.getUser_2().getPhone();
    }

    @Override
    public void queryCardList(String wyHouseurl, BasePresenter<VipCardListContract.View>.MyStringCallBack callBack) {
        LogUtils.e("VipCardList   " + wyHouseurl);
        // Normalises the base so the path joins correctly; for example, "base/wy" becomes
        // "base/wy/netPark/appManagement/queryCardList.dd".
        if (!wyHouseurl.endsWith("/")) {
            wyHouseurl = wyHouseurl + "/";
        }
        initBaseOkHttpPOST()
                .addParams("mobileNo", userPhone)
                .url(wyHouseurl + "netPark/appManagement/queryCardList.dd")
                .addParams("wyUrl", wyHouseurl)
                .build()
                .execute(callBack);
    }

    @Override
    public void cancleApply(String wyUrl, String id, BasePresenter<VipCardListContract.View>.MyStringCallBack callBack) {
        // Same normalisation as queryCardList. The delete sends only the card id, without the
        // phone number.
        if (!wyUrl.endsWith("/")) {
            wyUrl = wyUrl + "/";
        }
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/deleteCardById.dd")
                .addParams("cardId", id)
                .build()
                .execute(callBack);
    }
}
