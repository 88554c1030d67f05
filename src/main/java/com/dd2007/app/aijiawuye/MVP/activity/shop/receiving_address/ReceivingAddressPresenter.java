/*
 * Asks the model for the address list and turns the JSON reply into a call on the view. onResponse
 * parses the reply into UserAddressResponse. A successful state sends the data list to
 * setUserAddress; otherwise the server's message is shown. Errors get only the base callback's
 * handling.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import okhttp3.Call;

public class ReceivingAddressPresenter extends BasePresenter<ReceivingAddressContract.View> implements ReceivingAddressContract.Presenter {
    private String address = "";
    private ReceivingAddressContract.Model mModel;

    public ReceivingAddressPresenter(String className) {
        super(false);
        mModel = new ReceivingAddressModel(className);
    }

    @Override
    public void getUserAddress() {
        mModel.getUserAddress(new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                UserAddressResponse userAddressResponseData = UserAddressResponse.parseToT(response, UserAddressResponse.class);
                // A null parse result ends the call without updating the view or showing a
                // message, so the view keeps its current list.
                if (userAddressResponseData == null) {
                    return;
                }
                if (userAddressResponseData.isState()) {
                    getView().setUserAddress(userAddressResponseData.getData());
                } else {
                    getView().showMsg(userAddressResponseData.getMsg());
                }

            }
        });
    }
}
