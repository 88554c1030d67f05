package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_result;

import com.dd2007.app.aijiawuye.base.BaseModel;

/**
 * Adds nothing beyond BaseModel. The class name goes straight to the base constructor.
 */
public class AuthenticationResultModel extends BaseModel implements AuthenticationResultContract.Model {
    public AuthenticationResultModel(String className) {
        super(className);
    }
}
