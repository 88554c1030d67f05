/*
 * Builds the HTTP requests for order confirmation, using request builders inherited from
 * BaseModel. Each method sends its arguments as named parameters and hands the raw response string
 * to the given callback, so every result arrives through the callback and none is returned. Only
 * the address lookup uses GET, and it sends no parameters. The other four requests are POSTs.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirm_orders;

import android.util.Log;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ConfirmOrdersModel extends BaseModel implements ConfirmOrdersContract.Model {

    /**
     * The url is passed straight to BaseModel, which decides how it is used.
     */
    public ConfirmOrdersModel(String mUrl) {
        super(mUrl);
    }

    @Override
    public void cartSubmitOrder(String mainId, String userAreaId, String items,BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        // Posts items and userAreaId to the cart submit endpoint. The response is handled by
        // ConfirmOrdersPresenter.cartSubmitOrder.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.cartSubmitOrder)
                .addParams("items", items)
                .addParams("userAreaId", userAreaId)
                .build()
                .execute(callBack);
    }


    @Override
    public void queryOrderData(String recordId, BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        // recordId is the only parameter. The presenter reads the first order out of the returned
        // list.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.queryOrderData)
                .addParams("recordId", recordId)
                .build()
                .execute(callBack);
    }

    @Override
    public void getUserAddress(BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        // Takes no parameters. The response lists addresses, and the presenter picks one of them
        // for the view.
        initBaseOkHttpCosGET().url(UrlStore.Cos.getUserAddress)
                .build()
                .execute(callBack);
    }

    @Override
    public void countOrderAmount(String items, String userAreaId,BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        // Sends the same two parameters as addOrder, but to the endpoint that computes the amount
        // without placing an order.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.countOrderAmount)
                .addParams("items", items)
                .addParams("userAreaId", userAreaId)
                .build()
                .execute(callBack);
        // Logs the items and the area id after the request has been sent, so this log entry does
        // not mean a response has arrived.
        Log.d("AAAAA","结算的集合参数："+items+"用户ID："+userAreaId);

    }

    @Override
    public void addOrder(String items, String userAreaId,BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        // Posts the same parameters as countOrderAmount, to the direct order endpoint. This is the
        // non-cart counterpart of cartSubmitOrder.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.addOrder)
                .addParams("userAreaId", userAreaId)
                .addParams("items", items)
                .build()
                .execute(callBack);
    }
}
