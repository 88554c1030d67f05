/*
 * Builds and sends the screen's POST requests, one per Contract method, each sending its reply to
 * the callback it is given. The QR code lookup sends only the code id, and the result can then
 * feed the QR form of the fee query. The other fee query sends the user's house ids with a fixed
 * type of "0". The usage report gets the current house from the application and uses a different
 * request builder.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarQRCodeBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

public class TempPayNewModel extends BaseModel implements TempPayNewContract.Model{
    public TempPayNewModel(String activityTag) {
        // The activity tag goes to the base model, which builds the requests.
        super(activityTag);
    }

    @Override
    public void getQrcodeData(String codeId, BasePresenter<TempPayNewContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Car.getQrcodeData)
                .addParams("codeId", codeId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void getCarLTFee(String carNumber, SmartCarQRCodeBean qRCodeBean,BasePresenter<TempPayNewContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Car.getCarLTFee)
                .addParams("car_number", carNumber)
                .addParams("areaId", qRCodeBean.getData().getAreaId())
                .addParams("out_channel_id", qRCodeBean.getData().getOut_channel_id())
                .addParams("type", qRCodeBean.getData().getType())
                .build()
                .execute(callBack);
    }

    @Override
    public void getCarLTFee(String carNumber, BasePresenter<TempPayNewContract.View>.MyStringCallBack myStringCallBack) {
        // Without a QR code, the user's houses take the place of the area and exit channel, and
        // the type is fixed at "0".
        String houseIds = AppTools.returnHouseIds();
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Car.getCarLTFee)
                .addParams("car_number", carNumber)
                .addParams("houseId", houseIds)
                .addParams("type", "0")
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type, BasePresenter<TempPayNewContract.View>.MyStringCallBack callBack) {
        // Needs the application's current home details to be set, because the house id is read
        // from them with no null check.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // This request uses the Cos builder, unlike the three parking requests.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Adbasicset.addPalyAndConsumptionByApp)
                .addParams("houseId", homeDetailBean.getHouseId())
                .addParams("putOfRecordId", putOfRecordId)
                .addParams("type", type)
                .build()
                .execute(callBack);
    }
}
