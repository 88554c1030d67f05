/*
 * Model for the query-record screen, passing its tag string straight to BaseModel's constructor.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class QueryRecordModel extends BaseModel implements QueryRecordContract.Model {
    public QueryRecordModel(String TAG) {
        super(TAG);
    }
}
