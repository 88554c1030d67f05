package com.dd2007.app.aijiawuye.MVP.fragment.store_info_goods;

import com.dd2007.app.aijiawuye.base.BaseModel;

/**
 * Declares no requests; it only passes the tag to BaseModel.
 */
public class StoreInfoGoodsModel extends BaseModel implements StoreInfoGoodsContract.Model{

    public StoreInfoGoodsModel(String tag) {
        super(tag);
    }
}
