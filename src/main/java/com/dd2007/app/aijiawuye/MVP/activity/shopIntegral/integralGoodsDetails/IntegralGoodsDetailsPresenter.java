/*
 * Drives the points-goods detail screen. Each public method asks the model for one request and
 * supplies an anonymous MyStringCallBack that parses the reply and updates the view. The model
 * field is the only state the methods share. Each success handler calls the base onResponse first
 * and then hides the progress bar before it looks at the reply. Item details go to showItemDetail,
 * or to showItemOut when they cannot be shown. Addresses go to showReceivingAddresses, and the
 * results of both validation overloads go to setShopEnabled.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralGoodsDetails;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import okhttp3.Call;

public class IntegralGoodsDetailsPresenter extends BasePresenter<IntegralGoodsDetailsContract.View> implements IntegralGoodsDetailsContract.Presenter {
    private IntegralGoodsDetailsModel mModel;

    public IntegralGoodsDetailsPresenter(String className) {
        super(false);
        this.mModel = new IntegralGoodsDetailsModel(className);
    }

    @Override
    public void itemDetail(String itemId, String type) {
        this.mModel.itemDetail(itemId, type, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                // The base callback runs before this screen's handling.
                super.onResponse(response, id);
                getView().hideProgressBar();
                // A reply that does not parse gives null and is treated as an item that cannot be
                // shown. A parsed reply with a false state shows the server's message as a toast
                // and then showItemOut. Only a true state reaches showItemDetail, with the data
                // part of the reply.
                ShopDetailsBean shopDetailsBean = BaseResult.parseToT(response, ShopDetailsBean.class);
                if (shopDetailsBean == null) {
                    getView().showItemOut();
                } else if (!shopDetailsBean.isState()) {
                    ToastUtils.showShort(shopDetailsBean.getMsg());
                    getView().showItemOut();
                } else {
                    getView().showItemDetail(shopDetailsBean.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed request is shown the same way as an unavailable item.
                getView().showItemOut();
            }
        });
    }

    @Override
    public void getReveivingAddress() {
        this.mModel.getReveivingAddress(new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // A reply that does not parse leaves the screen unchanged apart from the hidden
                // progress bar; a false state shows the server message through showMsg instead of
                // a toast.
                UserAddressResponse userAddressResponse = UserAddressResponse.parseToT(response, UserAddressResponse.class);
                if (userAddressResponse != null) {
                    if (userAddressResponse.isState()) {
                        getView().showReceivingAddresses(userAddressResponse.getData());
                    } else {
                        getView().showMsg(userAddressResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors get only the base callback's handling; the view is not told.
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void volidItems(String address, String itemNums, String newPeople) {
        this.mModel.volidItems(address, itemNums, newPeople, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // The whole result is handed to setShopEnabled, and the view decides from it
                // whether the goods can be redeemed; a reply that does not parse changes nothing.
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult != null) {
                    getView().setShopEnabled(baseResult);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The progress bar is hidden on failure too, so the screen does not keep waiting.
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void volidItems(String address, String itemNums, String newPeople, String integralItemId) {
        // Handles the reply exactly as the three-argument overload does; only the request carries
        // integralItemId.
        this.mModel.volidItems(address, itemNums, newPeople, integralItemId, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult != null) {
                    getView().setShopEnabled(baseResult);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }
}
