/*
 * Turns the cart view's requests into model calls and maps the server responses back onto the
 * view. A query shows the progress bar, then either fills the list or falls back to an empty list
 * on error, unparsable data or a false state. Deleting always triggers a fresh query. A quantity
 * update reloads the cart only when the server reports failure.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosCartListResponse;

import java.util.ArrayList;

import okhttp3.Call;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View> implements ShoppingCartContract.Presenter {
    ShoppingCartContract.Model mModel;


    public ShoppingCartPresenter(String ClassName) {
        super(false);
        mModel = new ShoppingCartModel(ClassName);
    }

    @Override
    public void queryCartInfo() {
        // Hidden again on both error and response, so every reply clears the bar.
        getView().showProgressBar();
        mModel.queryCartInfo(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
                // An empty list makes the activity switch to its empty-cart layout, so a network
                // error looks like an empty cart.
                getView().setCartList(new ArrayList<>());
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CosCartListResponse result = BaseResult.parseToT(response, CosCartListResponse.class);
                // parseToT giving null, for an unreadable body, is treated like an empty cart
                // without a message.
                if (null == result) {
                    getView().setCartList(new ArrayList<>());
                    return;
                }
                // A false state shows the server's message and still clears the list.
                if (result.isState()) {
                    getView().setCartList(result.getData());
                } else {
                    getView().showMsg(result.getMsg());
                    getView().setCartList(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void delToCart(String ids) {
        mModel.delToCart(ids, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                // The cart is reloaded whatever the server answered, so the view shows what
                // remains on the server; a network error does not reload.
                queryCartInfo();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void updateCartItemNum(String cartItemId, int itemNum) {
        mModel.updateCartItemNum(cartItemId, itemNum, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                // Only an explicit failure reloads, bringing back the server's quantity and
                // showing its message. A success, an unparsable reply or a network error leaves
                // the list as it stands.
                if (null != result && !result.isState()) {
                    getView().showMsg(result.getMsg());
                    queryCartInfo();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
