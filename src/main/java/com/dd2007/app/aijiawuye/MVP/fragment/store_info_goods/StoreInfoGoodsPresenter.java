/*
 * Presenter for the store goods screen. It passes false to BasePresenter and creates a
 * StoreInfoGoodsModel with the given tag, which it keeps in mModel.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.store_info_goods;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class StoreInfoGoodsPresenter extends BasePresenter<StoreInfoGoodsContract.View>
    implements StoreInfoGoodsContract.Presenter{
    private StoreInfoGoodsContract.Model mModel;

    public StoreInfoGoodsPresenter(String tag) {
        super(false);
        mModel = new StoreInfoGoodsModel(tag);
    }
}
