/*
 * Turns each query into a model call whose callback parses the response into
 * SuperOpenRecordResponse and hands it to the view. A stale response is ignored. A response that
 * cannot be parsed reaches no view method. A failed state sends null, and success sends the parsed
 * page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import okhttp3.Call;

/**
 * 功能描述：查询记录Presenter
 */
public class QueryRecordPresenter extends BasePresenter<QueryRecordContract.View> implements QueryRecordContract.Presenter {

    private QueryRecordContract.Model mModel;
    /**
     * Counts the requests sent. Only the latest one's page reaches the view, so a page of a month
     * that was picked away from while it loaded is dropped.
     */
    private int lastRequest;

    public QueryRecordPresenter(String className) {
        mModel = new QueryRecordModel(className);
    }

    @Override
    public void queryAllRecords(String time, int pageNum) {
        // The request number is captured in a final local so the callback can compare it with the
        // counter when it fires.
        final int request = ++lastRequest;
        mModel.queryAllRecords(time, pageNum, new BasePresenter<QueryRecordContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the base handling runs on error; the view's list is left unchanged.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // The base handling runs before the staleness check, so it also runs for stale
                // responses.
                super.onResponse(response, id);
                // The check comes before hideProgressBar, so an older response cannot hide the
                // progress shown for a newer request.
                if (request != lastRequest) return;
                getView().hideProgressBar();
                SuperOpenRecordResponse data = BaseResult.parseToT(response, SuperOpenRecordResponse.class);
                // When parsing fails, the progress bar is already hidden but the list stays as it
                // was.
                if (data == null) return;
                if (!data.isState()) {
                    // Null tells the view to clear its list.
                    getView().setRecordsList(null);
                    return;
                }
                getView().setRecordsList(data);

            }
        });
    }


}
