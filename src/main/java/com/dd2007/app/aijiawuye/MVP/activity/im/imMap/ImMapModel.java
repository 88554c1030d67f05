/*
 * Model for the map screen; it only passes its tag to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.imMap;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class ImMapModel extends BaseModel implements ImMapContract.Model {
    public ImMapModel(String tag) {
        super(tag);
    }


}
