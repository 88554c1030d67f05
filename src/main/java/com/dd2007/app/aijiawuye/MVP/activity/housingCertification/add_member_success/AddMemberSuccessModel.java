/*
 * Model for the success screen that adds nothing to BaseModel beyond passing className to its
 * constructor.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member_success;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class AddMemberSuccessModel extends BaseModel implements AddMemberSuccessContract.Model {
    public AddMemberSuccessModel(String className) {
        super(className);
    }
}
