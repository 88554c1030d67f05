/*
 * Connects the view and the model. Each contract method calls the matching model method with an
 * anonymous MyStringCallBack, which hides the progress bar and parses the JSON with
 * BaseResult.parseToT. A null parse result ends the callback without calling the view. On a true
 * state the data goes to the view. On a false state, categories and spec lookups show the server
 * message as a toast, item lists are dropped, and cart results go through the view's showMsg.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_shops;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

import okhttp3.Call;

public class MainServeShopsPresenter extends BasePresenter<MainServeShopsContract.View> implements MainServeShopsContract.Presenter {

    private MainServeShopsContract.Model mModel;

    public MainServeShopsPresenter(String tag) {
        super(false);
        // The model is created once per presenter and receives the tag from the fragment.
        mModel = new MainServeShopsModel(tag);
    }

    @Override
    public void getCategory(String categoryId, int level) {
        mModel.getCategory(categoryId, level, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ShopCategoryBean categoryBean = BaseResult.parseToT(response, ShopCategoryBean.class);
                if (categoryBean == null) {
                    return;
                }
                // A false state shows the server's msg as a toast and leaves the view's list
                // unchanged.
                if (categoryBean.isState()) {
                    getView().showCategory(categoryBean);
                } else {
                    ToastUtils.showShort(categoryBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * position is not passed to the model and only comes back in the callback.
     */
    @Override
    public void findItems(String categoryId, int position) {
        // position is captured by this callback, which ties the response to the row that
        // requested it.
        mModel.findItems(categoryId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ShopsBean bean = BaseResult.parseToT(response, ShopsBean.class);
                if (bean == null) {
                    return;
                }
                // A false state is ignored, so that row keeps its category with no items.
                if (bean.isState()) {
                    getView().showShops(bean, position);
                }
            }
        });
    }

    @Override
    public void findSpecInfoByItemId(String itemId) {
        mModel.findSpecInfoByItemId(itemId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ShopDetailsBean bean = BaseResult.parseToT(response, ShopDetailsBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    // Only the inner data object is passed; showItemDetail also relies on the item
                    // that addCart stored.
                    getView().showItemDetail(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void addToCart(AddOrderItemsBean bean) {
        mModel.addToCart(bean, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // The response is parsed as a plain BaseResult because only state and msg are
                // read.
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    return;
                }
                getView().hideProgressBar();
                if (result.isState()) {
                    // A success shows a fixed message; a failure shows the server's msg.
                    getView().showMsg("添加购物车成功");
                } else {
                    getView().showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed cart request also hides the progress bar.
                getView().hideProgressBar();
            }
        });
    }
}
