/*
 * Model for the share-record details screen; it only passes a class name to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class ShareRecodeDetailsModel extends BaseModel implements ShareRecordDetailsContract.Model {

    public ShareRecodeDetailsModel(String className) {
        super(className);
    }

}
