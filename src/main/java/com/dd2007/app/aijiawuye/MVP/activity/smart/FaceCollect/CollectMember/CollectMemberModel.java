package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectMember;

import com.dd2007.app.aijiawuye.base.BaseModel;

/**
 * Model for the member-collection screen; it passes the class name to BaseModel and adds no
 * methods.
 */
public class CollectMemberModel extends BaseModel implements CollectMemberContract.Model {

    public CollectMemberModel(String className) {
        super(className);
    }
}
