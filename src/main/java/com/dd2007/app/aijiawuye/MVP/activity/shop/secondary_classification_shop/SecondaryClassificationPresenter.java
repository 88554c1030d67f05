/*
 * Turns the screen's requests into model calls and turns the JSON replies into View updates. For
 * each call, the presenter gives the model a MyStringCallBack whose onResponse follows the same
 * steps. It runs the base handling, hides the progress bar, and parses the reply with
 * BaseResult.parseToT. Then it either passes the data to the View or shows the server's message.
 * When a reply cannot be parsed, the callback stops without telling the user.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosStoreListResponse;

import java.util.Map;

import okhttp3.Call;

public class SecondaryClassificationPresenter extends BasePresenter<SecondaryClassificationContract.View> implements SecondaryClassificationContract.Presenter {

    private SecondaryClassificationContract.Model mModel;

    public SecondaryClassificationPresenter(String baseUrl) {
        // The presenter creates and owns its model, so the base URL given here decides where every
        // request goes.
        mModel = new SecondaryClassificationModel(baseUrl);
    }

    @Override
    public void findItems(Map<String, String> params) {
        mModel.findItems(params, new MyStringCallBack() {
            @Override
            public void onResponse(String responseStr, int id) {
                // The base class handling runs before the reply is inspected.
                super.onResponse(responseStr, id);
                getView().hideProgressBar();
                ShopsBean bean = BaseResult.parseToT(responseStr, ShopsBean.class);
                // An unparsable reply ends here silently, and the progress bar is already hidden.
                if (bean == null) return;
                // A reply whose state is false shows the server's msg, and the View gets no items.
                if (!bean.isState()) {
                    getView().showMsg(bean.getMsg());
                    return;
                }
                getView().showShopsItem(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call,e,id);
            }
        });
    }

    @Override
    public void findSpecInfoByItemId(String id) {
        mModel.findSpecInfoByItemId(id, new MyStringCallBack() {
            @Override
            public void onResponse(String responseStr, int id) {
                super.onResponse(responseStr, id);
                getView().hideProgressBar();
                ShopDetailsBean bean = BaseResult.parseToT(responseStr, ShopDetailsBean.class);
                if (bean == null) return;
                if (!bean.isState()) {
                    // This failure is shown as a short toast through ToastUtils instead of through
                    // the View's showMsg.
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                // Only the data part of the reply reaches the View.
                getView().showItemDetail(bean.getData());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call,e,id);
            }
        });
    }

    @Override
    public void addToCart(AddOrderItemsBean itemsBean) {
        mModel.addToCart(itemsBean, new MyStringCallBack() {
            @Override
            public void onResponse(String responseStr, int id) {
                super.onResponse(responseStr, id);
                getView().hideProgressBar();
                // Only the state and msg fields matter here, so the reply is parsed as a plain
                // BaseResult; on success the View shows fixed text instead of the server's
                // message.
                BaseResult result = BaseResult.parseToT(responseStr, BaseResult.class);
                if (result == null) return;
                if (result.isState()) {
                    getView().showMsg("添加购物车成功");
                } else {
                    getView().showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The progress bar is hidden on a failed request as well as on a reply.
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void queryShopInfo(String keyWord) {
        mModel.queryShopInfo(keyWord, new MyStringCallBack() {
            @Override
            public void onResponse(String responseStr, int id) {
                super.onResponse(responseStr, id);
                getView().hideProgressBar();
                CosStoreListResponse result = BaseResult.parseToT(responseStr, CosStoreListResponse.class);
                if (result == null) return;
                if (result.isState()) {
                    // The list from the reply goes to the View unchanged, even when it is empty.
                    getView().showCosStoreList(result.getData());
                } else {
                    getView().showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
