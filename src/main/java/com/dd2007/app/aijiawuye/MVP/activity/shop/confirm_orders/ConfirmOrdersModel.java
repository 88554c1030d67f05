package com.dd2007.app.aijiawuye.MVP.activity.shop.confirm_orders;

import android.util.Log;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

/**
 * Builds the order requests on the base client. Each call returns at once, and the result arrives
 * only through the callback.
 */
public class ConfirmOrdersModel extends BaseModel implements ConfirmOrdersContract.Model {

    public ConfirmOrdersModel(String mUrl) {
        super(mUrl);
    }

    @Override
    public void cartSubmitOrder(String mainId, String storeMainId, String storeMainItem,BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        // storeMainItem is sent as "items" and storeMainId as "userAreaId".
        initBaseOkHttpCosPOST().url(UrlStore.Cos.cartSubmitOrder)
                .addParams("items", storeMainItem)
                .addParams("userAreaId", storeMainId)
                .build()
                .execute(callBack);
    }


    @Override
    public void queryOrderData(String mainId, BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        // The server receives the main id under the name "recordId".
        initBaseOkHttpCosPOST().url(UrlStore.Cos.queryOrderData)
                .addParams("recordId", mainId)
                .build()
                .execute(callBack);
    }

    @Override
    public void getUserAddress(BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpCosGET().url(UrlStore.Cos.getUserAddress)
                .build()
                .execute(callBack);
    }

    @Override
    public void countOrderAmount(String mainId, String storeMainId,BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        // Posts the same two fields as addOrder: the items and the user area id.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.countOrderAmount)
                .addParams("items", mainId)
                .addParams("userAreaId", storeMainId)
                .build()
                .execute(callBack);
        Log.d("AAAAA","结算的集合参数："+mainId+"用户ID："+storeMainId);

    }

    @Override
    public void addOrder(String items, String userAreaId,BasePresenter<ConfirmOrdersContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST().url(UrlStore.Cos.addOrder)
                .addParams("userAreaId", userAreaId)
                .addParams("items", items)
                .build()
                .execute(callBack);
    }
}
