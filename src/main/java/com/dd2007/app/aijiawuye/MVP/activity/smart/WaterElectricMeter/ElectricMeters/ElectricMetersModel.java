/*
 * Model with no requests of its own, which only passes the class name to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class ElectricMetersModel  extends BaseModel implements ElectricMetersContract.Model {

    public ElectricMetersModel(String className){super(className);}

}
