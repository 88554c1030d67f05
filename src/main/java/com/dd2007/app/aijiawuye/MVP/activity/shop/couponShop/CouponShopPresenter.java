/*
 * Runs the coupon item request through CouponShopModel and turns the reply into view calls.
 * onResponse hides the progress bar and parses the JSON into a ShopsBean, stopping silently if
 * parsing yields null. When state is false it shows the server message instead; otherwise it
 * passes the bean to showShopsItem.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

import okhttp3.Call;

public class CouponShopPresenter extends BasePresenter<CouponShopContract.View>
        implements CouponShopContract.Presenter{

    private CouponShopModel mModel;

    public CouponShopPresenter(String activityName) {
        // One model is created per presenter, carrying the activity name for its requests.
        mModel = new CouponShopModel(activityName);
    }

    @Override
    public void preferentialOfItemSpu(String preferentialId) {
        mModel.preferentialOfItemSpu(preferentialId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Error handling is left entirely to the base callback.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The bar is hidden before parsing, so it goes away on every response, including
                // unparseable ones.
                getView().hideProgressBar();
                ShopsBean shopsBean = BaseResult.parseToT(response, ShopsBean.class);
                if (shopsBean == null)
                    return;
                // A false state means the server refused the request, and its message is shown
                // instead of the list.
                if (!shopsBean.isState()){
                    getView().showMsg(shopsBean.getMsg());
                    return;
                }

                getView().showShopsItem(shopsBean);
            }
        });
    }
}
