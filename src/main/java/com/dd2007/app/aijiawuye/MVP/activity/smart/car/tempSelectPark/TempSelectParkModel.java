/*
 * Model for the park picker. It sends no requests and only passes the class name to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempSelectPark;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class TempSelectParkModel extends BaseModel implements TempSelectParkContract.Model {
    public TempSelectParkModel(String ClassName) {
        super(ClassName);
    }
}
