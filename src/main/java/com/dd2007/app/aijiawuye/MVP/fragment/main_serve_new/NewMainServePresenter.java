/*
 * Drives the category browser. Each request goes through the model with an anonymous callback that
 * hides the progress bar, parses the reply and passes it to the view. The view also receives the
 * level or list position captured from the original call. A category reply whose state is false is
 * shown as a toast, while an item reply whose state is false is dropped without notice. The
 * DDStringCallBack methods have empty bodies, so those callbacks do nothing.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_new;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

import okhttp3.Call;

public class NewMainServePresenter extends BasePresenter<NewMainServeContract.View> implements NewMainServeContract.Presenter,BasePresenter.DDStringCallBack {
    private NewMainServeContract.Model mModel;
    private String address = "";

    public NewMainServePresenter(String tag, boolean isNeedDD) {
        // The flag is passed straight to BasePresenter.
        super(isNeedDD);
        mModel = new NewMainServeModel(tag);
    }

    @Override
    public void getCategory(String parentId, int level) {
        mModel.getCategory(parentId,level, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ShopCategoryBean bean = BaseResult.parseToT(response,ShopCategoryBean.class);
                if (bean == null) {
                    return;
                }
                if (! bean.isState()) {
                    ToastUtils.showShort(bean.getMsg());
                }else {
                    // level is captured from the call, so the view can tell which tier this reply
                    // fills.
                    getView().showCategory(bean,level);
                }
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {
    }

    @Override
    public void onError(String message, int id, int code) {

    }

    @Override
    public void findItems(String categoryId, int position) {
        mModel.findItems(categoryId,new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ShopsBean bean = BaseResult.parseToT(response,ShopsBean.class);
                if (bean == null) {
                    return;
                }
                bean.setData(bean.getData());
                if (bean.isState()) {
                    // position is captured from the call and tells the view which row receives the
                    // items.
                    getView().showShops(bean,position);
                }
            }
        });
    }
}
