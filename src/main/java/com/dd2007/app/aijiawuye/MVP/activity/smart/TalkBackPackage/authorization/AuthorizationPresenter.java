/*
 * Sends the authorization request through the model and turns the server's reply into user
 * feedback: it shows a message for every reply and closes the screen only on success.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.authorization;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.AddShareRecordRequest;

import okhttp3.Call;

public class AuthorizationPresenter extends BasePresenter<AuthorizationContract.View> implements AuthorizationContract.Presenter {

    private AuthorizationContract.Model mModel;

    /**
     * The model is built here, so each presenter owns its own model, tagged with the caller's
     * class name.
     */
    public AuthorizationPresenter(String ClassName) {
        mModel = new AuthorizationModel(ClassName);
    }

    @Override
    public void addInvite(AddShareRecordRequest requestBody) {
        mModel.addInvite(requestBody, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // When parsing gives null, a fixed failure text is shown; a parsed reply whose
                // state is false shows the server's own message instead.
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);

                if (null == result){
                    getView().showMsg("授权异常");
                    return;
                }

                if (result.isState()){
                    getView().showMsg("授权成功");
                    // back() runs only after the success message, so the screen closes only when
                    // the server confirms the grant.
                    getView().back();
                }else {
                    getView().showMsg(result.getMsg());
                }
            }
        });
    }
}
