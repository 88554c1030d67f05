/*
 * Connects the local-life view to its model. Each request method hands the model a callback that,
 * on a response, hides the progress bar, parses the body with BaseResult.parseToT into the
 * matching bean and passes the bean to the view. A body that parses to null is dropped without
 * calling the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.local_Live;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopIconListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;

import okhttp3.Call;

public class LocalLivePresenter extends BasePresenter<LocalLiveContract.View> implements LocalLiveContract.Presenter {
    /**
     * Created once in the constructor and reused for every request from this presenter.
     */
    private LocalLiveModel mModel;
    public LocalLivePresenter(String className) {
        mModel = new LocalLiveModel(className);
    }

    @Override
    public void setQueryShopLocalLifeData(String location, String categoryId, String condition, String type, String pageNum, String pageSize) {
        mModel.setQueryShopLocalLifeData(location, categoryId, condition, type, pageNum, pageSize , new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it goes away even when the body
                // cannot be parsed.
                getView().hideProgressBar();
                QueryShopListBean queryHomeBusinessDataBean = BaseResult.parseToT(response, QueryShopListBean.class);
                // A null bean ends the callback here, and the view receives no update for this
                // request.
                if (queryHomeBusinessDataBean == null) return;
                getView().getQueryShopLocalLifeData(queryHomeBusinessDataBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors get only the base callback's handling; unlike the response path, this
                // override does not hide the progress bar.
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void setQueryShopIconList() {
        mModel.setQueryShopIconList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                QueryShopIconListBean queryShopIconListBean = BaseResult.parseToT(response ,QueryShopIconListBean.class);
                if (queryShopIconListBean == null) return;
                getView().getQueryShopIconList(queryShopIconListBean);
            }
        });
    }

    @Override
    public void setGetCategory() {
        mModel.setGetCategory(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ShopCategoryBean shopCategoryBean = BaseResult.parseToT(response, ShopCategoryBean.class);
                if (shopCategoryBean == null) return;
                // Only the category request checks the bean's state flag. A false state shows the
                // server message as a short toast instead of updating the view.
                if (!shopCategoryBean.isState()) {
                    ToastUtils.showShort(shopCategoryBean.getMsg());
                } else {
                    getView().getGetCategory(shopCategoryBean);
                }
            }
        });
    }
}
