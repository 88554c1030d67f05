/*
 * Sends the recharge home screen's form POST requests, one per contract method, each built from
 * initBaseOkHttpPOST and delivered to the caller's callback. Request fields come from
 * RechargeHomeRequest, while house and operator ids are read from DDSP where a call needs them.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_home;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RechargeHomeRequest;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class RechargeHomeModel extends BaseModel implements RechargeHomeContract.Model {

    public RechargeHomeModel(String className) {
        super(className);
    }

    @Override
    public void chargeOperation(RechargeHomeRequest request, BasePresenter<RechargeHomeContract.View>.MyStringCallBack callBack) {
        // The station number travels under the key code here, alongside the operation, macid and
        // card number.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.chargeOperation)
                .addParams("code", request.getStationno())
                .addParams("operation", request.getOperation())
                .addParams("macid", request.getMacid())
                .addParams("cardNo", request.getCardNo())
                .build().execute(callBack);
    }


    @Override
    public void getSocketInfo(RechargeHomeRequest request, BasePresenter<RechargeHomeContract.View>.MyStringCallBack callBack) {
        // The builder is kept in a variable so that usemoney can be added after the fixed
        // parameters.
        PostFormBuilder builder = initBaseOkHttpPOST().url(UrlStore.Smart.RechargeNew.getSocketInfo);
        // houseId and operatorId in this chain come from DDSP storage, not from the request.
        builder.addParams("cardNo", request.getCardNo())
                .addParams("stationno", request.getStationno())
                .addParams("macid", request.getMacid())
                .addParams("houseId", DDSP.getSmartHouseId())
                .addParams("socketId", request.getSocketId())
                .addParams("type", request.getType())
                .addParams("operatorId", DDSP.getSmartOperatorId());


        // usemoney is only sent when the request carries one
        if (!TextUtils.isEmpty(request.getUsemoney())) {
            builder.addParams("usemoney", request.getUsemoney());
        }

        // The request is executed once, after any optional parameter is in place.
        builder.build().execute(callBack);
    }

    @Override
    public void queryCardInfo(String cardNo, BasePresenter<RechargeHomeContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.queryCardInfo)
                .addParams("cardNo", cardNo)
                .build().execute(callBack);
    }

    @Override
    public void zscanServsfkjPowerapp(RechargeHomeRequest request, BasePresenter<RechargeHomeContract.View>.MyStringCallBack back) {
        // Unlike the other calls, the card number goes out as cardno and the station number as
        // params1, while code carries a fixed value.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.zscanServsfkjPowerapp)
                .addParams("command",  request.getCommand())
                .addParams("cardno",  request.getCardNo())
                .addParams("params1",  request.getStationno())
                .addParams("code",  "")
                .build()
                .execute(back);
    }

    @Override
    public void getRechargeLimitActivity(BasePresenter<RechargeHomeContract.View>.MyStringCallBack callBack) {
        // Uses a literal endpoint instead of a UrlStore constant, with deviceType fixed and house
        // and operator ids taken from DDSP, so no request object is needed.
        initBaseOkHttpPOST().url("http://cloud.example/smart/v2/appActive/interface/queryUseActive.dd")
                .addParams("deviceType", "0")
                .addParams("houseId", DDSP.getSmartHouseId())
                .addParams("operatorId", DDSP.getSmartOperatorId())
                .build().execute(callBack);

    }


}
