/*
 * Starts a Tkl request through the model and turns each reply into one view call. A parsed reply
 * whose state is true shows the popup, and a false state shows the server's message. When parsing
 * returns null, nothing reaches the view. Network errors are handled only by the base callback's
 * onError.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountItem;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbkTklResponse;

import okhttp3.Call;

/**
 * 优惠券详情Presenter
 */
public class DiscountItemPresenter extends BasePresenter<DiscountItemContract.View> implements DiscountItemContract.Presenter, BasePresenter.DDStringCallBack {
    private DiscountItemContract.Model mModel;

    public DiscountItemPresenter(String tag) {
        super(false);
        // The tag is handed to the model's base class along with each request it builds.
        mModel = new DiscountItemModel(tag);
    }

    @Override
    public void getTbkTkl(String title, String url) {
        mModel.getTbkTkl(title, url, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The base callback handles the response before it is parsed here.
                super.onResponse(response, id);
                TbkTklResponse tbkTklResponse = TbkTklResponse.parseToT(response, TbkTklResponse.class);
                // The method returns without calling the view, so the user gets no feedback for
                // this reply.
                if (tbkTklResponse == null){
                    return;
                }
                if (tbkTklResponse.isState()){
                    getView().showTbkTklPopup(tbkTklResponse);
                }else {
                    // A false state means the request went through but was refused, so the
                    // server's message is shown instead of the popup.
                    getView().showMsg(tbkTklResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String msg, int id, int code) {

    }
}
