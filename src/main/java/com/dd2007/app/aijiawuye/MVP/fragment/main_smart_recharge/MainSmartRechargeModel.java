/*
 * Builds the three POST requests for the charging card screen on top of BaseModel's
 * initBaseOkHttpPOST. Each method sets a UrlStore endpoint and form parameters, then executes the
 * call with the presenter's callback, so the response handling lives in the presenter.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_recharge;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RechargeHomeRequest;

public class MainSmartRechargeModel extends BaseModel implements MainSmartRechargeContract.Model {
    /**
     * The tag is handed to BaseModel unchanged.
     */
    public MainSmartRechargeModel(String tagName) {
        super(tagName);
    }

    @Override
    public void queryCardInfo(String cardNo, BasePresenter<MainSmartRechargeContract.View>.MyStringCallBack stringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.queryCardInfo)
                .addParams("cardNo", cardNo)
                .build()
                .execute(stringCallBack);
    }

    @Override
    public void findCardById(BasePresenter<MainSmartRechargeContract.View>.MyStringCallBack stringCallBack) {
        // Sends the fixed values type 0 and userType app; no card number is sent in this request.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.findCardById)
                .addParams("type", "0")
                .addParams("userType", "app")
                .build()
                .execute(stringCallBack);
    }

    @Override
    public void chargeOperation(RechargeHomeRequest dto, BasePresenter<MainSmartRechargeContract.View>.MyStringCallBack stringCallBack) {
        // The DTO's station number is sent under the form key code; the other three fields keep
        // their own names.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.chargeOperation)
                .addParams("code", dto.getStationno())
                .addParams("operation", dto.getOperation())
                .addParams("macid", dto.getMacid())
                .addParams("cardNo", dto.getCardNo())
                .build()
                .execute(stringCallBack);
    }



}
