/*
 * Model for the invite screen that adds no requests and only passes the caller's class name to
 * BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralInvite;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class IntegralInviteModel extends BaseModel implements IntegralInviteContract.Model{
    public IntegralInviteModel(String className) {
        super(className);
    }


}
