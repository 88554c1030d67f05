/*
 * Presenter for the store merchant screen that only creates its model; both DDStringCallBack
 * methods are empty, so no response reaches the view. It uses BasePresenter's no-argument
 * constructor, while StoreGoodsSortPresenter passes false.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeMerchant;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class StoreMerchantPresenter extends BasePresenter<StoreMerchantContract.View> implements StoreMerchantContract.Presenter, BasePresenter.DDStringCallBack {

    private StoreMerchantContract.Model mModel;

    public StoreMerchantPresenter(String className) {
        mModel = new StoreMerchantModel(className);
    }

    @Override
    public void onResponse(String response, int id) {
        
    }

    @Override
    public void onError(String errorMsg, int id, int statusCode) {
        
    }
}
