/*
 * Drives registration and password changes for the set-password screen. Each public method
 * forwards to SetPasswordModel with a callback that parses the JSON response and reports to the
 * View. Registration with a recommend code is a chain: the code is validated first, registration
 * runs only if it is valid, and the recommend record is then saved for the new user. The
 * userRequest and userId fields carry state between these steps, so register must run before
 * checkRecommendCode, and home-lookup handling reads the userId left by a registration. The
 * request ids that findHomeDetail and saveVisitor send, 1 and 0, match the cases of this class's
 * onResponse switch.
 */
package com.dd2007.app.aijiawuye.MVP.activity.update_password;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RecommendBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RegisterResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

import okhttp3.Call;

public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.View> implements SetPasswordContract.Presenter , BasePresenter.DDStringCallBack {
    private SetPasswordContract.Model mModel;
    /**
     * Parsed result of the last recommend code check, kept so the registration callback can save
     * the recommend record.
     */
    private RecommendBean recommendBean;
    /**
     * Id of the account created by the last successful registration; null until then, and read
     * later when the home lookup result is handled.
     */
    private String userId;
    /**
     * Request stored by register; checkRecommendCode reads the code from here rather than from its
     * own argument.
     */
    private SetPswRequest userRequest;

    UserHomeBean userHomeBean;
    /**
     * Number of homes in the last successful findHomeDetail result; 0 until then.
     */
    int listSize;
    int listIndex;

    public SetPasswordPresenter(String TAG) {
        mModel =  new SetPasswordModel(TAG);
        listSize = 0;
        listIndex = 0;
    }
    @Override
    public void checkRecommendCode(String phone) {
        // userRequest must already be set by register, since the code is taken from it.
        mModel.checkRecommendCode(userRequest.getRecommendCode(), new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                recommendBean = GsonUtils.getInstance().fromJson(response,RecommendBean.class);
                // An unparseable response ends the chain silently, with nothing shown and no
                // registration attempted.
                if(recommendBean == null)
                    return;
                if(recommendBean.isState()){
                    // Registration runs only after the server confirms the code; a rejected code
                    // stops here and the view gets the message in the else branch.
                    mModel.register(userRequest, new MyStringCallBack(){
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            RegisterResponse loginResponse = GsonUtils.getInstance().fromJson(response,RegisterResponse.class);
                            if (loginResponse == null)
                                return;
                            if (!loginResponse.isState()){
                                getView().showErrorMsg(loginResponse.getMsg());
                                return;
                            }
                            // The server's id for the new account becomes userId and is what
                            // isLoginTrue receives.
                            userId = loginResponse.getData().getId();
                            // The record save runs without being awaited; isLoginTrue is called
                            // straight away, whatever the save returns.
                            if(recommendBean != null)
                                saveRecommendRecord(recommendBean,loginResponse.getData().getId());
                            getView().isLoginTrue(userId);
                        }
                    });
                }else {
                    getView().showMsg("推荐码错误，请重新输入");
                }
            }
        });
    }

    @Override
    public void register(SetPswRequest userRequest) {
        this.userRequest = userRequest;
        // A non-empty recommend code routes through validation first, while an empty or null code
        // registers directly.
        if(!TextUtils.isEmpty(userRequest.getRecommendCode())){
            checkRecommendCode( userRequest.getRecommendCode());
        }else {
            mModel.register(userRequest, new MyStringCallBack(){
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    RegisterResponse loginResponse = GsonUtils.getInstance().fromJson(response,RegisterResponse.class);
                    if (loginResponse == null)
                        return;
                    if (!loginResponse.isState()){
                        getView().showErrorMsg(loginResponse.getMsg());
                        return;
                    }
                    userId = loginResponse.getData().getId();
                    getView().isLoginTrue(userId);
                }
            });
        }
    }

    @Override
    public void saveRecommendRecord(RecommendBean bean, String userId) {
        mModel.saveRecommendRecord(bean,userId, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    @Override
    public void findHomeDetail(String mobile) {
        mModel.findHomeDetail(mobile, new MyStringCallBack(), 1);
    }

    @Override
    public void saveVisitor(String id) {
        mModel.saveVisitor(id, new MyStringCallBack(), 0);
    }

    @Override
    public void updataPassword(SetPswRequest userRequest) {
        mModel.updataPassword(userRequest, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // Parsed with BaseResult.parseToT rather than GsonUtils; a null result returns
                // without telling the view.
                DataStringBean dataStringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (dataStringBean == null)
                    return;
                if (!dataStringBean.isState()){
                    getView().showErrorMsg(dataStringBean.getMsg());
                    return;
                }
                getView().isTrue(dataStringBean.getMsg());
            }
        });
    }

    @Override
    public void updataPayPassword(SetPswRequest userRequest) {
        mModel.updataPayPassword(userRequest, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // Handled like the login-password change: a failed state shows the server message
                // as an error, and success passes that message to isTrue.
                DataStringBean dataStringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (dataStringBean == null)
                    return;
                if (!dataStringBean.isState()){
                    getView().showErrorMsg(dataStringBean.getMsg());
                    return;
                }
                getView().isTrue(dataStringBean.getMsg());
            }
        });
    }

    // id 0: saveVisitor result, id 1: findHomeDetail result
    @Override
    public void onResponse(String response, int id) {
        // Example: a findHomeDetail reply with 3 homes arrives as id 1, sets listSize to 3 and
        // calls isLoginTrue(userId). With no homes or a failed state, it calls
        // saveVisitor(userId). That reply, id 0, then calls isLoginTrue with the id the server
        // returns.
        switch (id){
            case 0:
                    RegisterResponse loginResponse = GsonUtils.getInstance().fromJson(response,RegisterResponse.class);
                    if (loginResponse == null)
                        return;
                    if (!loginResponse.isState()){
                        // A failed visitor save is silent, and the view is not told.
                        return;
                    }
                    getView().isLoginTrue(loginResponse.getData().getId());
                break;
            case 1:
                userHomeBean = BaseResult.parseToT(response, UserHomeBean.class);
                if(userHomeBean == null)
                    return;
                if (!userHomeBean.isState()){
                    // A failed state and an empty or missing list both fall back to saving the
                    // user as a visitor instead of proceeding straight to isLoginTrue.
                    saveVisitor(userId);
                    return;
                }
                if (userHomeBean.getData() == null || userHomeBean.getData().isEmpty()){
                    saveVisitor(userId);
                    return;
                }
                listSize = userHomeBean.getData().size();
                getView().isLoginTrue(userId);
                break;
        }
    }

    @Override
    public void onError(String response, int id, int what) {

    }
}
