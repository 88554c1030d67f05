/*
 * Runs call-record queries for the fragment. It builds its own CallRecordsModel, sends each
 * request through it and parses the raw response into a CallRecordsResponse for the view. Failed
 * requests and responses whose state flag is false both reach the view as null, which the fragment
 * treats as a failed or empty page. A response that cannot be parsed leaves the view unnotified
 * once the progress bar is hidden.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

import okhttp3.Call;

public class CallRecordsPresenter extends BasePresenter<CallRecordsContract.View> implements CallRecordsContract.Presenter {
    private CallRecordsContract.Model mModel;

    public CallRecordsPresenter(String className) {
        mModel = new CallRecordsModel(className);
    }

    @Override
    public void queryCallRecord(String propertyId,int pageIndex) {
        mModel.queryCallRecord(propertyId, pageIndex,new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base callback hides the progress bar and shows the error, then the view is
                // told the page failed.
                super.onError(call, e, id);
                getView().setCallRecordsList(null);
            }

            @Override
            public void onResponse(String response, int id) {
                // The base callback runs first, and then the progress bar is hidden here before
                // parsing.
                super.onResponse(response, id);
                getView().hideProgressBar();
                CallRecordsResponse result = BaseResult.parseToT(response, CallRecordsResponse.class);
                // An unparseable body returns here, so setCallRecordsList is not called for this
                // page.
                if (result == null) {
                    return;
                }
                // A false state flag shows the server's message and then passes null, so the
                // fragment can mark the load-more as failed or clear the list on page 1.
                if (!result.isState()) {
                    getView().showErrorMsg(result.getMsg());
                    getView().setCallRecordsList(null);
                    return;
                }
                getView().setCallRecordsList(result);
            }
        });
    }
}
