/*
 * Model for the smart tab; it adds nothing beyond BaseModel and the class name.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class MainSmartModel extends BaseModel implements MainSmartContract.Model {

    public MainSmartModel(String className) {
        super(className);
    }

}
