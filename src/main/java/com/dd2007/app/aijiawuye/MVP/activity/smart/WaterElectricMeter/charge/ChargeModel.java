/*
 * Model for the recharge screen. It only hands the class name to BaseModel and adds no requests.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class ChargeModel extends BaseModel implements ChargeContract.Model{

    public ChargeModel(String className) {
        super(className);
    }

}
