/*
 * Turns each page query from the fragment into a model request and routes the reply back to the
 * view. Every callback parses the raw string into a response type. A null parse, a false state
 * flag or a network error ends the view's load-more, and only a successful page reaches a list
 * setter. The presenter keeps no paging state: the page index comes from the fragment on every
 * call.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import okhttp3.Call;

public class OpenRecordsPresenter extends BasePresenter<OpenRecordsContract.View> implements OpenRecordsContract.Presenter {

    /**
     * Created once in the constructor; every query goes through it with a fresh callback.
     */
    private OpenRecordsContract.Model mModel;

    public OpenRecordsPresenter(String className) {
        mModel = new OpenRecordsModel(className);
    }

    @Override
    public void appQueryOpenRecord(int pageIndex) {
        mModel.appQueryOpenRecord(pageIndex, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The base callback runs first, then the progress bar is hidden before the result
                // is inspected.
                super.onResponse(response, id);
                getView().hideProgressBar();
                DoorOpenRecordResponse baseResult = BaseResult.parseToT(response, DoorOpenRecordResponse.class);
                // A reply that cannot be parsed or that reports failure is treated like the last
                // page. The list stops asking for more instead of retrying the same pageIndex.
                if (baseResult == null) {
                    getView().setOpenRecordsListEnd();
                    return;
                }
                if (!baseResult.isState()) {
                    getView().setOpenRecordsListEnd();
                    return;
                }
                getView().setOpenRecordsList(baseResult);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On a network error, the progress bar is hidden and load-more is ended, and the
                // fragment's pageIndex is left unchanged.
                getView().hideProgressBar();
                getView().setOpenRecordsListEnd();

            }
        });
    }

    @Override
    public void querySuperScreenAllOpenRecord(int pageIndex) {
        mModel.querySuperScreenAllOpenRecord(pageIndex, new BasePresenter<OpenRecordsContract.View>.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Super-screen records parse into SuperOpenRecordResponse and go to
                // setSuperRecordsList, the same path queryCallRecord uses.
                SuperOpenRecordResponse baseResult = BaseResult.parseToT(response, SuperOpenRecordResponse.class);
                if (baseResult == null) {
                    getView().setOpenRecordsListEnd();
                    return;
                }
                if (!baseResult.isState()) {
                    getView().setOpenRecordsListEnd();
                    return;
                }
                getView().setSuperRecordsList(baseResult);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().setOpenRecordsListEnd();
            }
        });
    }

    @Override
    public void queryCallRecord(int pageIndex) {
        mModel.queryCallRecord(pageIndex, new BasePresenter<OpenRecordsContract.View>.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Call records share the super-screen response type and view setter; only the
                // model request differs.
                SuperOpenRecordResponse baseResult = BaseResult.parseToT(response, SuperOpenRecordResponse.class);
                if (baseResult == null) {
                    getView().setOpenRecordsListEnd();
                    return;
                }
                if (!baseResult.isState()) {
                    getView().setOpenRecordsListEnd();
                    return;
                }
                getView().setSuperRecordsList(baseResult);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().setOpenRecordsListEnd();
            }
        });
    }
}
