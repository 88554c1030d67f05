/*
 * Sends the confirm-order network requests: an order-amount calculation and an order creation,
 * both POSTs carrying the items and userAreaId strings, plus a GET for the user's addresses. Each
 * method only builds and executes its request; the presenter's callback receives the reply and
 * does all the parsing.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder;

import android.util.Log;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class IntegralConfirmOrderModel extends BaseModel implements IntegralConfirmOrderContract.Model{
  public IntegralConfirmOrderModel(String className) {
    super(className);
  }

  @Override
  public void addOrder(String items, String userAreaId,BasePresenter<IntegralConfirmOrderContract.View>.MyStringCallBack myStringCallBack) {
    // Both strings are passed through unchanged, so the caller has to supply items already in the
    // form the endpoint expects.
    initBaseOkHttpCosPOST()
        .url(UrlStore.Cos.addOrder)
        .addParams("userAreaId",userAreaId)
        .addParams("items",items)
        .build()
        .execute(myStringCallBack);
  }

  @Override
  public void countOrderAmount(String items, String userAreaId, BasePresenter<IntegralConfirmOrderContract.View>.MyStringCallBack myStringCallBack) {
    initBaseOkHttpCosPOST()
        .url(UrlStore.Cos.countOrderAmount)
        .addParams("items" , items)
        .addParams("userAreaId",userAreaId)
        .build()
        .execute(myStringCallBack);
    // Logs the request parameters after execute returns, whatever the outcome of the request.
    Log.d("AAAAA","结算的集合参数：" + items+ "用户ID：" + userAreaId);
  }

  @Override
  public void getUserAddress(BasePresenter<IntegralConfirmOrderContract.View>.MyStringCallBack myStringCallBack) {
    initBaseOkHttpCosGET()
        .url(UrlStore.Cos.getUserAddress)
        .build()
        .execute(myStringCallBack);
  }
}
