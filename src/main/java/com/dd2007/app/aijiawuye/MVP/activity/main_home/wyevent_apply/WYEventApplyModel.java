/*
 * Builds the two HTTP POST requests behind the event application screen: one fetches the spec
 * options of an event, the other submits a filled-in application. Both start from the base model's
 * initBaseOkHttpPOST, add form parameters and hand the raw response string to the caller's
 * callback, which does any parsing.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_apply;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.WYEventApplyRequest;
import com.zhy.http.okhttp.callback.StringCallback;

public class WYEventApplyModel extends BaseModel implements WYEventApplyContract.Model {
    public WYEventApplyModel(String TAG) {
        super(TAG);
    }


    @Override
    public void getEventApplySpec(String hdId, StringCallback callback) {
        // propertyId is read from the app-wide home detail bean at call time, not passed by the
        // caller, so the selected home decides which property's specs come back.
        initBaseOkHttpPOST()
                .url(UrlStore.wy.findpersonspeci)
                .addParams("hdId", hdId)
                .addParams("propertyId", BaseApplication.getHomeDetailBean().getPropertyId())
                .build()
                .execute(callback);
    }

    @Override
    public void saveEventApply(WYEventApplyRequest bean, StringCallback callback) {
        // Most fields are copied from the request bean, but houseId and wyPropertyId come from the
        // current home detail bean when the request is sent.
        initBaseOkHttpPOST()
                .url(UrlStore.wy.saveinsuranceForm)
                .addParams("totalspecinum", bean.getTotalspecinum())
                .addParams("totalmoney", bean.getTotalmoney())
                .addParams("hdId", bean.getHdId())
                .addParams("propertyId", bean.getPropertyId())
                .addParams("baoomingren_name", bean.getBaoomingren_name())
                .addParams("baomingren_phone", bean.getBaomingren_phone())
                .addParams("speciprice", bean.getSpeciprice())
                .addParams("speciId", bean.getSpeciId())
                .addParams("specinum", bean.getSpecinum())
                .addParams("customerName", bean.getCustomerName())
                .addParams("customerIDCardNo", bean.getCustomerIDCardNo())
                .addParams("houseId", BaseApplication.getHomeDetailBean().getWyHouseId())
                .addParams("wyPropertyId", BaseApplication.getHomeDetailBean().getWycompanyId())
                .build()
                .execute(callback);
    }


}
