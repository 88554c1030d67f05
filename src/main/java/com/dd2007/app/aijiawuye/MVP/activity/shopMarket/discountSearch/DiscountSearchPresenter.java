/*
 * Forwards search requests to DiscountSearchModel and turns each reply into a view call. A parsed
 * successful reply goes to setTbItem, and an unsuccessful one shows its message through showMsg.
 * The activity keeps the paging state; this class only passes pageIndex and keyword through.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountSearch;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;

import okhttp3.Call;

public class DiscountSearchPresenter extends BasePresenter<DiscountSearchContract.View> implements DiscountSearchContract.Presenter, BasePresenter.DDStringCallBack {

    private DiscountSearchContract.Model mModel;

    public DiscountSearchPresenter(String ClassName) {
        super(false);
        mModel = new DiscountSearchModel(ClassName);
    }

    @Override
    public void getTbkMaterialOptional(int pageIndex, String keyword) {
        mModel.getTbkMaterialOptional(pageIndex, keyword, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // The base callback runs first, then the body is parsed; a reply that cannot be
                // parsed returns without notifying the view.
                super.onResponse(response, id);
                TbItemResponse responseBody = TbItemResponse.parseToT(response, TbItemResponse.class);
                if (responseBody == null) {
                    return;
                }
                // isState chooses between the data path and the message path; getMsg carries the
                // text to show.
                if (responseBody.isState()) {
                    getView().setTbItem(responseBody);
                } else {
                    getView().showMsg(responseBody.getMsg());
                }
            }
        });
    }


    @Override
    public void onResponse(String body, int id) {

    }

    @Override
    public void onError(String msg, int Code, int id) {

    }
}
