/*
 * Passes the class name to BaseModel and adds no calls of its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayDetail;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class PayDetailModel extends BaseModel implements PayDetailContract.Model{
    public PayDetailModel(String className) {
        super(className);
    }

}
