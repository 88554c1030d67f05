/*
 * Model for the open-records screen, passing its tag string straight to BaseModel's constructor.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class OpenRecordsModel extends BaseModel implements OpenRecordsContract.Model {
    public OpenRecordsModel(String TAG) {
        super(TAG);
    }
}
