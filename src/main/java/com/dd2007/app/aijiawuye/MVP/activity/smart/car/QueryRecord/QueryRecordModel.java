/*
 * Model for the record screen; it only hands the tag to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class QueryRecordModel extends BaseModel implements QueryRecordContract.Model{

    public QueryRecordModel(String tag) {
        super(tag);
    }
}
