/*
 * Fetches the user's addresses with a GET request to UrlStore.Cos.getUserAddress, built by
 * BaseModel's initBaseOkHttpCosGET, and hands the raw response to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ReceivingAddressModel extends BaseModel implements ReceivingAddressContract.Model {



    public ReceivingAddressModel(String className) {
        super(className);
    }

    @Override
    public void getUserAddress(BasePresenter<ReceivingAddressContract.View>.MyStringCallBack dataCallBack) {
        // Parsing is left to the callback.
        initBaseOkHttpCosGET().url(UrlStore.Cos.getUserAddress).build().execute(dataCallBack);
    }
}
