/*
 * Forwards the screen's two requests to MyKeysShareInfoModel and turns their JSON replies into
 * view calls. A successful invite query hands the parsed bean to setMyKayShareInfoBean. A
 * successful share update shows the server message and then calls notifyAdapter, which queries
 * again. Failures show the server message, or a parse error, through showErrorMsg.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyKayShareInfoResponse;

import okhttp3.Call;

public class MyKeysShareInfoPresenter extends BasePresenter<MyKeysShareInfoContract.View> implements MyKeysShareInfoContract.Presenter {



    private MyKeysShareInfoContract.Model mModel;

    public MyKeysShareInfoPresenter(String className) {
        // The class name is only handed on to the model.
        mModel = new MyKeysShareInfoModel(className);
    }

    @Override
    public void queryInvite(String today,String shareId) {
        mModel.queryInvite(today,shareId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The progress bar is hidden on both error and reply, before any parsing, so a
                // failed parse still clears it.
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();

              // A null result is treated as malformed JSON. A false state shows the server message
              // and leaves the page unchanged.
              MyKayShareInfoResponse mResult = BaseResult.parseToT(response, MyKayShareInfoResponse.class);
                if (mResult == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }

                if (!mResult.isState()){
                    getView().showErrorMsg(mResult.getMsg());
                    return;
                }

                getView().setMyKayShareInfoBean(mResult.getData());

            }
        });
    }

    @Override
    public void updateShareReocrd(MyKayShareInfoBean bean, int type) {
        mModel.updateShareReocrd(bean,type, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result= BaseResult.parseToT(response,BaseResult.class);
                // An unparsable reply is dropped without any message.
                if (result==null) return ;

                if (!result.isState()){
                    getView().showErrorMsg(result.getMsg());
                    return;
                }else{
                    // The server message is shown on success as well, before notifyAdapter
                    // refreshes the page.
                    getView().showErrorMsg(result.getMsg());
                    //更新数据
                    getView().notifyAdapter();
                }
            }
        });
    }


}
