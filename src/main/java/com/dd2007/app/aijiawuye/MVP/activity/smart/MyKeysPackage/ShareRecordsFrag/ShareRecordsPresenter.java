/*
 * Connects the share-record view to its model by handing the model callbacks that parse the JSON
 * reply and drive the view. A page query ends paging on a transport error, an unparseable body or
 * a false state, and otherwise passes the whole response to setShareRecordsList. An update shows
 * the server message and, only on success, tells the view to apply the change to its local list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.DoorShareRecordResponse;

import okhttp3.Call;

public class ShareRecordsPresenter extends BasePresenter<ShareRecordsContract.View> implements ShareRecordsContract.Presenter {
    private ShareRecordsContract.Model mModel;

    public ShareRecordsPresenter(String className) {
        this.mModel = new ShareRecordsModel(className);
    }

    @Override
    public void queryShareReocrd(int pageIndex) {
        mModel.queryShareReocrd(pageIndex, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The progress bar is hidden before paging ends, so an error does not leave it
                // showing.
                getView().hideProgressBar();
                getView().setShareRecordsFinish();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                DoorShareRecordResponse doorShareRecordResponse = BaseResult.parseToT(response, DoorShareRecordResponse.class);
                // null means the body could not be parsed into a DoorShareRecordResponse. Like a
                // false state, it ends paging and leaves the rows as they are.
                if (doorShareRecordResponse == null) {
                    getView().setShareRecordsFinish();
                    return;
                }
                if (!doorShareRecordResponse.isState()) {
                    getView().setShareRecordsFinish();
                    return;
                }
                getView().setShareRecordsList(doorShareRecordResponse);
            }
        });
    }

    @Override
    public void updateShareReocrd(MyKayShareInfoBean bean, int type) {
        mModel.updateShareReocrd(bean, type, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error leaves the local list unchanged, and only the base handling
                // runs.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                // An unparseable reply is dropped without any message to the user.
                if (baseResult == null)
                    return;
                if (!baseResult.isState()) {
                    getView().showErrorMsg(baseResult.getMsg());
                    return;
                }
                getView().showErrorMsg(baseResult.getMsg());
                getView().notifyAdapter();
            }
        });
    }
}
