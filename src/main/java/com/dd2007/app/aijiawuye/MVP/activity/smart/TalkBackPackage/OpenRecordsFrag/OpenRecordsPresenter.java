/*
 * Presenter for the open-records view, which builds its own OpenRecordsModel from the tag it is
 * given.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class OpenRecordsPresenter extends BasePresenter<OpenRecordsContract.View> implements OpenRecordsContract.Presenter {

    private OpenRecordsContract.Model mModel;

    public OpenRecordsPresenter(String TAG) {
        mModel = new OpenRecordsModel(TAG);
    }
}
