/*
 * Builds the network requests for a car card application. Each method starts from
 * initBaseOkHttpPOST, sets a URL and form fields, and executes with the presenter's callback,
 * which receives the reply text. Every method except queryCarPlace takes the server base wyUrl,
 * adds a trailing slash when it is missing, and appends its own path under netPark/appManagement.
 * queryCarPlace uses a fixed address instead. The model keeps no state between calls.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ApplyCarCardBean;

import java.io.File;

public class ApplyCarCardModel extends BaseModel implements ApplyCarCardContract.Model {
    public ApplyCarCardModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void queryCarPlace(String houseId, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack CallBack) {
        // Uses a fixed address rather than a wyUrl and sends only the house id.
        initBaseOkHttpPOST()
                .url("http://park.example/parkplat/cloudParking/app/queryParkingAreas")
                .addParams("houseId", houseId)
                .build()
                .execute(CallBack);
    }

    @Override
    public void queryCarCardType(String wyUrl,String yardId, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack CallBack) {
        // Adds a trailing slash so the path joins cleanly: "base" becomes
        // "base/netPark/appManagement/queryCardTypeByYardId.dd". A null wyUrl throws here.
        if(!wyUrl.endsWith("/")){
            wyUrl=wyUrl+"/";
        }
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/queryCardTypeByYardId.dd")
                .addParams("yardId", yardId)
                .build()
                .execute(CallBack);
    }

    @Override
    public void uploadPhoto(String wyUrl, String carNo, String cardId, String imageName1, String imagePath1, String imageName2, String imagePath2, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack CallBack) {
        // The same slash rule as the other wyUrl methods applies here. Reassigning the parameter
        // changes only this method's local copy.
        if(!wyUrl.endsWith("/")){
            wyUrl=wyUrl+"/";
        }
        // Sends one group's two images as form parts named file and file2, together with the card
        // id and the car number. The presenter calls this once per group.
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/fileupload.dd")
                .addParams("cardId", cardId)
                .addParams("carNo", carNo)
                .addFile("file", imageName1, new File(imagePath1))
                .addFile("file2", imageName2, new File(imagePath2))
                .build()
                .execute(CallBack);
    }

    @Override
    public void queryEndTime(String wyUrl, String startDate, String number, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack CallBack) {
        if(!wyUrl.endsWith("/")){
            wyUrl=wyUrl+"/";
        }
        // Asks the server for an end date from a start date and a count. number is sent as text
        // exactly as given.
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/getEndDate.dd")
                .addParams("startDate", startDate)
                .addParams("number", number)
                .build()
                .execute(CallBack);
    }

    @Override
    public void uploadText(String wyUrl, ApplyCarCardBean applyCarCardBean, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack CallBack) {
        if(!wyUrl.endsWith("/")){
            wyUrl=wyUrl+"/";
        }
        // Copies the bean field by field into the form. cardId and real are turned into text with
        // +"" because they may not be strings, and platform is always the literal APP. The base
        // address is the wyUrl argument, not one read from the bean.
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/saveCardByApp.dd")
                .addParams("cardId", applyCarCardBean.getCardId()+"")
                .addParams("yardId", applyCarCardBean.getYardId())
                .addParams("yardName", applyCarCardBean.getYardName())
                .addParams("cardTypeId", applyCarCardBean.getCardTypeId())
                .addParams("tcyYardId", applyCarCardBean.getTcyYardId())
                .addParams("cardTypeName", applyCarCardBean.getCardTypeName())
                .addParams("takeTime", applyCarCardBean.getTakeTime())
                .addParams("propertyId", applyCarCardBean.getPropertyId())
                .addParams("propertyName", applyCarCardBean.getPropertyName())
                .addParams("loseTime", applyCarCardBean.getLoseTime())
                .addParams("totalamount", applyCarCardBean.getTotalamount())
                .addParams("platform", "APP")
                .addParams("real", applyCarCardBean.getReal()+"")
                .addParams("carNo", applyCarCardBean.getCarNo())
                .addParams("number", applyCarCardBean.getNumber())
                .build()
                .execute(CallBack);
    }

    @Override
    public void queryCardDetail(String wyUrl, String cardId, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack CallBack) {
        if(!wyUrl.endsWith("/")){
            wyUrl=wyUrl+"/";
        }
        // Fetches one card by the given id. The presenter passes the reply through whole as a
        // SmartCarCardDetail.
        initBaseOkHttpPOST()
                .url(wyUrl + "netPark/appManagement/queryCardById.dd")
                .addParams("cardId", cardId)
                .build()
                .execute(CallBack);
    }
}
