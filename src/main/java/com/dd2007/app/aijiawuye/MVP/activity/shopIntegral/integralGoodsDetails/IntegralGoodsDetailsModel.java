/*
 * Sends the detail screen's requests as GET calls built on the base class's initBaseOkHttpCosGET
 * builder. Each method hands its callback to execute, so the reply reaches the presenter
 * asynchronously. The two validation overloads break a hyphen-joined address into region
 * parameters before sending. They differ only in whether integralItemId is added.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralGoodsDetails;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.GetBuilder;

public class IntegralGoodsDetailsModel extends BaseModel implements IntegralGoodsDetailsContract.Model {
    public IntegralGoodsDetailsModel(String className) {
        super(className);
    }

    @Override
    public void itemDetail(String itemId, String type, BasePresenter.MyStringCallBack callback) {
        // itemId and type are passed unchanged as query parameters.
        initBaseOkHttpCosGET().url(UrlStore.Cos.itemDetail2).addParams("itemId", itemId).addParams("type", type).build().execute(callback);
    }

    @Override
    public void getReveivingAddress(BasePresenter.MyStringCallBack callBack) {
        initBaseOkHttpCosGET().url(UrlStore.Cos.getUserAddress).build().execute(callBack);
    }

    @Override
    public void volidItems(String address, String itemNums, String newPeople, BasePresenter.MyStringCallBack callback) {
        // A "-" separated address is sent as province/city/county(/town), anything else as a single address
        String[] addressParts = address.split("-");
        GetBuilder getBuilder = initBaseOkHttpCosGET().url(UrlStore.Cos.volidItems).addParams("itemNums", itemNums).addParams("newPeople", newPeople);
        // For example, "A-B-C" splits into three parts and is sent as province A, city B and
        // county C, with no town. A null address throws at split.
        if (addressParts.length > 1) {
            getBuilder.addParams("province", addressParts[0]).addParams("city", addressParts[1]);
            if (addressParts.length > 2) {
                getBuilder.addParams("county", addressParts[2]);
            }
            // A town is sent only when there are exactly four parts; with five or more parts, only
            // province, city and county are sent and the rest are dropped.
            if (addressParts.length == 4) {
                getBuilder.addParams("town", addressParts[3]);
            }
        } else {
            // No hyphen means one part, so the whole string is sent; an empty address also goes
            // this way, as an empty address parameter.
            getBuilder.addParams("address", address);
        }
        getBuilder.build().execute(callback);
    }

    @Override
    public void volidItems(String address, String itemNums, String newPeople, String integralItemId, BasePresenter.MyStringCallBack callback) {
        // The splitting is the same as in the overload above; integralItemId is the only extra
        // parameter.
        String[] addressParts = address.split("-");
        GetBuilder getBuilder = initBaseOkHttpCosGET().url(UrlStore.Cos.volidItems).addParams("itemNums", itemNums).addParams("newPeople", newPeople).addParams("integralItemId", integralItemId);
        if (addressParts.length > 1) {
            getBuilder.addParams("province", addressParts[0]).addParams("city", addressParts[1]);
            if (addressParts.length > 2) {
                getBuilder.addParams("county", addressParts[2]);
            }
            if (addressParts.length == 4) {
                getBuilder.addParams("town", addressParts[3]);
            }
        } else {
            getBuilder.addParams("address", address);
        }
        getBuilder.build().execute(callback);
    }
}
