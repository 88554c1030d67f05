/*
 * Model for the store merchant screen; it declares no requests and only passes className to
 * BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeMerchant;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class StoreMerchantModel extends BaseModel implements StoreMerchantContract.Model {

    public StoreMerchantModel(String className) {
        super(className);
    }

}
