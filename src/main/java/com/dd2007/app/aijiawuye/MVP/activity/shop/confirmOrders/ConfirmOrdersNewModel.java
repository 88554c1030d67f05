/*
 * Builds the network requests behind the order-confirmation screen. Each method takes a GET or
 * POST builder from the base model, points it at an endpoint in UrlStore.Cos, adds form parameters
 * and runs it asynchronously. The raw response string goes to the presenter's callback, so no
 * parsing or state handling happens here.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ConfirmOrdersNewModel extends BaseModel implements ConfirmOrdersNewContract.Model {
    /**
     * The token is only handed to the base model here; the methods below never store it
     * themselves.
     */
    public ConfirmOrdersNewModel(String token) {
        super(token);
    }

    @Override
    public void cartSubmitOrder(String token, String userAreaId, String items, BasePresenter<ConfirmOrdersNewContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.cartSubmitOrder)
                .addParams("items", items)
                .addParams("userAreaId", userAreaId)
                .build()
                .execute(myStringCallBack);
    }

    /**
     * This is the only GET in the class. It sends no parameters, so which addresses come back is
     * decided outside this method.
     */
    @Override
    public void getUserAddress(BasePresenter<ConfirmOrdersNewContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.getUserAddress)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void countOrderAmount(String items, String userAreaId, BasePresenter<ConfirmOrdersNewContract.View>.MyStringCallBack myStringCallBack) {
        // This request sends the same two fields as addOrder; only the endpoint differs, so
        // callers can price an order with exactly the data they later submit.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.countOrderAmount)
                .addParams("items",items)
                .addParams("userAreaId",userAreaId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void addOrder(String items, String userAreaId, BasePresenter<ConfirmOrdersNewContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.addOrder)
                .addParams("userAreaId",userAreaId)
                .addParams("items",items)
                .build()
                .execute(myStringCallBack);
    }
}
