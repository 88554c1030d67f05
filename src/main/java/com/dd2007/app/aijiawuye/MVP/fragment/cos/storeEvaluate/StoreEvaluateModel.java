/*
 * Model for the store evaluation screen; it only forwards the class name to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class StoreEvaluateModel extends BaseModel implements StoreEvaluateContract.Model {

    public StoreEvaluateModel(String ClassName) {
        super(ClassName);
    }

}
