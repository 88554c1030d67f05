/*
 * Sends the three POST requests for the card screen: card lookup, end-date calculation and saving
 * the renewal. Each method adds a trailing slash to the base URL if one is missing, appends its
 * endpoint path, adds the form parameters and runs the request with the presenter's callback. The
 * response is not parsed here.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.reApplyCard;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class ReApplyCardModel extends BaseModel implements ReApplyCardContract.Model {
    public ReApplyCardModel(String ClassName){
        super(ClassName);
    }

    @Override
    public void queryCardDetail(String wyUrl, String cardId, BasePresenter<ReApplyCardContract.View>.MyStringCallBack myStringCallBack) {
        // Ensures one slash between the base URL and the endpoint path.
        wyUrl = wyUrl.endsWith("/") ? wyUrl : wyUrl + "/";
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/queryCardById.dd")
                .addParams("cardId", cardId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryEndTime(String wyUrl, String loseTime, String months, BasePresenter<ReApplyCardContract.View>.MyStringCallBack myStringCallBack) {
        wyUrl = wyUrl.endsWith("/") ? wyUrl : wyUrl + "/";
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/getEndDate.dd")
                .addParams("startDate", loseTime)
                .addParams("number", months)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void saveReApplyInfo(String wyUrl, String cardId, String startTime, String loseTime, String price, String months, BasePresenter<ReApplyCardContract.View>.MyStringCallBack myStringCallBack) {
        wyUrl = wyUrl.endsWith("/") ? wyUrl : wyUrl + "/";
        // Server parameter names differ from the Java names: startTime goes as takeTime, price as
        // totalamount and months as number.
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/saveCardByApp.dd")
                .addParams("cardId", cardId)
                .addParams("takeTime", startTime)
                .addParams("loseTime", loseTime)
                .addParams("totalamount", price)
                .addParams("number", months)
                .build()
                .execute(myStringCallBack);
    }
}
