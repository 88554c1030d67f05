/*
 * Presenter for the record screen; it builds its model from the activity's tag and otherwise
 * relies on BasePresenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class QueryRecordPresenter extends BasePresenter<QueryRecordContract.View> implements QueryRecordContract.Presenter {

    private QueryRecordContract.Model mModel;

    public QueryRecordPresenter(String tag) {
        mModel = new QueryRecordModel(tag);
    }
}
