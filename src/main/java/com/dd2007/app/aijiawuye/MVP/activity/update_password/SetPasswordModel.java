/*
 * Builds and sends the account HTTP requests: registration, recommend codes, recommend records,
 * visitor records, home lookup by mobile, and login and payment password changes. It uses the GET
 * and POST builders inherited from BaseModel. Each method maps fields of its arguments to named
 * form parameters, targets a URL from UrlStore and executes with the caller's callback. All
 * response handling therefore lives in the presenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.update_password;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RecommendBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SetPswRequest;

public class SetPasswordModel extends BaseModel implements SetPasswordContract.Model {

    public SetPasswordModel(String TAG) {
        super(TAG);
    }
    @Override
    public void checkRecommendCode(String recommendCode, BasePresenter<SetPasswordContract.View>.MyStringCallBack callBack) {
        // Uses the GET builder, unlike every other method here, and sends the code as its only
        // parameter.
        initBaseOkHttpGET()
                .url(UrlStore.UserCenter.checkRecommendCode)
                .addParams("recommendCode",recommendCode)
                .build()
                .execute(callBack);
    }

    @Override
    public void register(SetPswRequest userRequest, BasePresenter<SetPasswordContract.View>.MyStringCallBack callBack) {
        // Sends phone, password and verification code only; the recommend code in the same request
        // is not sent, since the presenter checks it in a separate call.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.register)
                .addParams("mobile",userRequest.getPhone())
                .addParams("password",userRequest.getPwd())
                .addParams("yzm",userRequest.getDmessage())
                .build()
                .execute(callBack);
    }

    @Override
    public void saveRecommendRecord(RecommendBean bean, String userId, BasePresenter<SetPasswordContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.saveRecommendRecord)
                .addParams("userId",userId)
                .addParams("recommendUserId",bean.getData().getUserId())
                .addParams("recommendType",bean.getData().getType()+"")
                .build()
                .execute(callBack);
    }

    @Override
    public void findHomeDetail(String mobile, BasePresenter<SetPasswordContract.View>.MyStringCallBack callBack ,int type) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.InfoByMobile)
                .addParams("mobile", mobile)
                .id(type)
                .build()
                .execute(callBack);
    }

    @Override
    public void saveVisitor(String id, BasePresenter<SetPasswordContract.View>.MyStringCallBack callBack, int type) {
        // Same id scheme as findHomeDetail; the presenter passes 0 here.
        initBaseOkHttpPOST()
                .url(UrlStore.saveVisitor())
                .addParams("userId", id)
                .id(type)
                .build()
                .execute(callBack);
    }

    @Override
    public void updataPassword(SetPswRequest userRequest, BasePresenter<SetPasswordContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.updatapassword)
                .addParams("mobile",userRequest.getPhone())
                .addParams("password",userRequest.getPwd())
                .addParams("passwordConfirm",userRequest.getPwds())
                .addParams("yzm",userRequest.getDmessage())
                .build()
                .execute(callBack);
    }

    @Override
    public void updataPayPassword(SetPswRequest userRequest, BasePresenter<SetPasswordContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.updataPayPassword)
                .addParams("newPayPwd",userRequest.getPwd())
                .addParams("surePayPwd",userRequest.getPwds())
                .addParams("yzm",userRequest.getDmessage())
                .build()
                .execute(callBack);
    }
}
