/*
 * Model for the meter picker; it only passes the tag string on to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.selectMeter;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class SelectMeterModel extends BaseModel implements SelectMeterContract.Model{

    public SelectMeterModel(String tag) {
        super(tag);
    }
}
