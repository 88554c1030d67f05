/*
 * Connects the member screen to MemberMessageModel. Each method forwards to the model with an
 * anonymous MyStringCallBack. That callback hides the progress bar, parses the reply into a
 * BaseResult, and either toasts a fixed failure text when parsing returns null or hands the result
 * to the view. The view then checks isState to decide whether the action succeeded.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.member_message;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;

import okhttp3.Call;

public class MemberMessagePresent extends BasePresenter<MemberMessageContract.View> implements MemberMessageContract.Presenter {
    private MemberMessageContract.Model model;

    public MemberMessagePresent(String className) {
        // The model is created from the class name the activity passes in.
        model = new MemberMessageModel(className);
    }

    @Override
    public void updateRelationShip(int relationShip, String id) {
        model.updateRelationShip(relationShip, id, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it clears on both the success and
                // the failure branch.
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                // A null result means the reply could not be parsed, so the view method is not
                // called and the relationship label stays unchanged.
                if (baseResult == null) {
                    ToastUtils.showShort("修改失败");
                } else {
                    getView().updateRelationResult(baseResult);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors go only to the base handler; the view gets no result callback.
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void deleteMember(String id) {
        model.deleteMember(id, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Parsed the same way as the update reply; only a non-null result reaches
                // deleteMemberResult, which may then close the screen.
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    ToastUtils.showShort("删除失败");
                } else {
                    getView().deleteMemberResult(baseResult);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
