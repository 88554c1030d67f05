/*
 * Turns the activity's requests into model calls and feeds parsed results back to the view. Each
 * query passes a MyStringCallBack whose onResponse first runs the base handling and then parses
 * the JSON. It then either hands the data to the view or shows the server's message. onError only
 * runs the base handling.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosStoreInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;

import okhttp3.Call;

public class StoreInfoPresenter extends BasePresenter<StoreInfoContract.View> implements StoreInfoContract.Presenter {

    private StoreInfoModel mModel;

    public StoreInfoPresenter(String ClassName) {
        super(false);
        // The model gets ClassName unchanged, and this presenter holds the only reference to it.
        this.mModel = new StoreInfoModel(ClassName);
    }

    @Override
    public void queryDetailByShopId(String shopId) {
        mModel.queryDetailByShopId(shopId, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CosStoreInfoResponse cosStoreInfoResponse = BaseResult.parseToT(response, CosStoreInfoResponse.class);
                // An unparsable detail response is dropped without a message, so the header stays
                // as laid out and dataBean stays null.
                if (cosStoreInfoResponse == null){
                    return;
                }
                if (cosStoreInfoResponse.isState()) {
                    getView().setCosStoreInfo(cosStoreInfoResponse.getData());
                } else {
                    getView().showMsg(cosStoreInfoResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void queryUserRelation(String shopId) {
        mModel.queryUserRelation(shopId, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Runs before parsing, so the progress bar is hidden on every response path.
                getView().hideProgressBar();
                //解析数据
                ImAccountResponse imAccountResponse = ImAccountResponse.parseToT(response, ImAccountResponse.class);
                // An unparsable reply is reported to the user as the store having no customer
                // service set.
                if (imAccountResponse == null){
                    getView().showMsg("该店铺未设置客服");
                    return;
                }
                // Checking getData here lets setImAccountResponse call getData().getImAccount()
                // without its own null check.
                if (imAccountResponse.isState() && imAccountResponse.getData() != null) {
                    getView().setImAccountResponse(imAccountResponse);
                } else {
                    getView().showMsg(imAccountResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
