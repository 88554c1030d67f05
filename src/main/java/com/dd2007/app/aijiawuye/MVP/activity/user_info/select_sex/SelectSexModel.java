/*
 * Model for the sex screen that adds no requests and only passes className on to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.select_sex;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class SelectSexModel extends BaseModel implements SelectSexContract.Model {

    public SelectSexModel(String className) {
        super(className);
    }

}
