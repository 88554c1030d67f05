/*
 * Builds the scan screen's POST requests, each answered on the presenter's callback. The charging
 * chain uses three of them in order: the code's house and operator, the club card, then the
 * socket. The last two take the house id from DDSP, and the socket query also takes the operator
 * id from there, so they depend on an earlier step having stored them. Chair info and card binding
 * stand alone.
 */
package com.dd2007.app.aijiawuye.MVP.activity.scan;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.DDSP;

public class ScanModel extends BaseModel implements ScanContact.Model {

    public ScanModel(String className) {
        super(className);
    }

    @Override
    public void queryHouseIdByCodeId(String qrCodeId, BasePresenter<ScanContact.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.queryHouseIdByCodeId)
                .addParams("codeId", qrCodeId)
                .build()
                .execute(callBack);
    }

    @Override
    public void getSmartChairScanInfo(String qrCodeId, BasePresenter<ScanContact.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.ChairNew.getChairInfo)
                .addParams("codeId", qrCodeId)
                .build()
                .execute(callBack);
    }

    @Override
    public void queryRechargeSocketInfo(String stakeId, String socketId, BasePresenter<ScanContact.View>.MyStringCallBack callBack) {
        // houseId and operatorId come from DDSP rather than from the arguments, so this query uses
        // whatever house and operator were last stored there.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.querySocketInfo)
                .addParams("stakeId", stakeId)
                .addParams("socketId", socketId)
                .addParams("houseId", DDSP.getSmartHouseId())
                .addParams("operatorId", DDSP.getSmartOperatorId())
                .build()
                .execute(callBack);
    }

    @Override
    public void findClubCard(String operatorId, BasePresenter<ScanContact.View>.MyStringCallBack callBack) {
        // The house was saved by setOperatorInfo just before.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.findClubCard)
                .addParams("operatorId", operatorId)
                .addParams("houseId", DDSP.getSmartHouseId())
                .build()
                .execute(callBack);
    }

    @Override
    public void bindingCard(String cardId, BasePresenter<ScanContact.View>.MyStringCallBack callBack) {
        // The user's id, name and phone are read from the application's current user when the
        // request is built, and the scanned code is sent as codeId.
        initBaseOkHttpPOST()
                .url(UrlStore.OneCardPass.bindingCard)
                .addParams("appUserId", BaseApplication.getUserId_2())
                .addParams("appUserName", BaseApplication.getUser_2().getUserName())
                .addParams("phoneNo", BaseApplication.getUser_2().getPhone())
                .addParams("codeId", cardId)
                .build()
                .execute(callBack);
    }
}
