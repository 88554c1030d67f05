/*
 * Presenter for the query-record view, which builds its own QueryRecordModel from the tag it is
 * given.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class QueryRecordPresenter extends BasePresenter<QueryRecordContract.View> implements QueryRecordContract.Presenter {

    private QueryRecordContract.Model mModel;

    public QueryRecordPresenter(String TAG) {
        mModel = new QueryRecordModel(TAG);
    }
}
