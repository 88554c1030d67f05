/*
 * A model with no members of its own; its constructor only passes the class name on to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recharge;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class RechargeModel extends BaseModel implements RechargeContract.Model{

    public RechargeModel(String className) {
        super(className);
    }

}
