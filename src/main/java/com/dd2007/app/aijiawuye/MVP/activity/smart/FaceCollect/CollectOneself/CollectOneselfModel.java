package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectOneself;

import com.dd2007.app.aijiawuye.base.BaseModel;

/**
 * Model for the self-collection screen; it passes the class name to BaseModel and adds no methods.
 */
public class CollectOneselfModel extends BaseModel implements CollectOneselfContract.Model {

    public CollectOneselfModel(String className) {
        super(className);
    }
}
