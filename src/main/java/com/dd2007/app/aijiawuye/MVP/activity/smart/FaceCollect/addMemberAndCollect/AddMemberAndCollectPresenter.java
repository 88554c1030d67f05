/*
 * Passes the activity's member form to the model and turns the string reply into a NewUserHomeBean
 * for the view. A successful response always hides the progress bar first. An unparseable reply
 * gives a fixed failure message, and a parsed one goes to showInsterResult. Errors are left to the
 * base callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewUserHomeBean;

import java.util.Map;

import okhttp3.Call;

public class AddMemberAndCollectPresenter extends BasePresenter<AddMemberAndCollectContract.View> implements AddMemberAndCollectContract.Presenter {

    /**
     * Created in the constructor with the same class name the presenter receives.
     */
    private AddMemberAndCollectContract.Model mModel;

    public AddMemberAndCollectPresenter(String className) {
        mModel = new AddMemberAndCollectModel(className);
    }

    @Override
    public void insterMember(Map<String, String> request) {
        mModel.insterMember(request, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Hidden before parsing, so it is cleared whether or not the body parses.
                getView().hideProgressBar();
                NewUserHomeBean result = NewUserHomeBean.parseToT(response, NewUserHomeBean.class);
                // A null parse shows a generic failure message, and the view's result method is
                // not called.
                if (result == null) {
                    getView().showMsg("保存成员失败");
                    return;
                }
                getView().showInsterResult(result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the base callback handles errors, so showInsterResult is not called on
                // failure.
                super.onError(call, e, id);
            }
        });
    }
}
