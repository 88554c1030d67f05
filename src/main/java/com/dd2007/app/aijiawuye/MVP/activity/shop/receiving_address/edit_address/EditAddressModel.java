/*
 * Turns each address operation into a form POST built by initBaseOkHttpCosPOST against a
 * UrlStore.Cos endpoint. The request fields are copied one by one into named parameters, and
 * execute hands the reply to the presenter's callback. Insert and update send the same fields,
 * except that update also sends the record id; delete sends only ids.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.edit_address;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveAddressRequest;

public class EditAddressModel extends BaseModel implements EditAddressContract.Model {

    public EditAddressModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void insertUserAddress(SaveAddressRequest request, BasePresenter<EditAddressContract.View>.MyStringCallBack myStringCallBack) {
        // Insert sends no id; these parameter names are the ones the server reads, including the
        // spelling "detialAddress".
        initBaseOkHttpCosPOST().url(UrlStore.Cos.insertUserAddress).addParams("name", request.getName())
                .addParams("mobile", request.getMobile()).addParams("areaId", request.getAreaId())
                .addParams("areaName", request.getAreaName()).addParams("detialAddress", request.getDetialAddress())
                .addParams("addressTag", request.getAddressTag()).addParams("defaultAddress", request.getDefaultAddress()).build()
                .execute(myStringCallBack);
    }

    @Override
    public void updateUserAddress(SaveAddressRequest request, BasePresenter<EditAddressContract.View>.MyStringCallBack myStringCallBack) {
        // Same parameters as insert plus "id", which picks the record to change.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.updateUserAddress)
                .addParams("id", request.getId())
                .addParams("name", request.getName())
                .addParams("mobile", request.getMobile()).addParams("areaId", request.getAreaId())
                .addParams("areaName", request.getAreaName()).addParams("detialAddress", request.getDetialAddress())
                .addParams("addressTag", request.getAddressTag()).addParams("defaultAddress", request.getDefaultAddress()).build()
                .execute(myStringCallBack);
    }

    @Override
    public void deleteUserAddress(String ids, BasePresenter<EditAddressContract.View>.MyStringCallBack myStringCallBack) {
        // The activity passes a single address id here.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.deleteUserAddress)
                .addParams("ids", ids).build()
                .execute(myStringCallBack);
    }
}
