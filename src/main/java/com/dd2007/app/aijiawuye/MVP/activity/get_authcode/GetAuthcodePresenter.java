/*
 * Drives the verification-code screens: getCode fetches a swipe captcha, and getRegisterAuthcode
 * and getLostAuthcode ask the model to send an SMS code for registration or password recovery.
 * Each reply is parsed into a DataStringBean and routed to the view, which controls the progress
 * bar, captcha, countdown timer and messages. The captcha request also keeps a randomstr response
 * header in a field and passes it to the view along with the captcha data.
 */
package com.dd2007.app.aijiawuye.MVP.activity.get_authcode;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SetPswRequest;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public class GetAuthcodePresenter extends BasePresenter<GetAuthcodeContract.View> implements GetAuthcodeContract.Presenter ,BasePresenter.DDStringCallBack{

    private GetAuthcodeContract.Model mModel;
    /**
     * Value of the randomstr header from the latest getCode response. It is null until a response
     * arrives and is overwritten by each later call.
     */
    String randomstr;

    public GetAuthcodePresenter(String className) {
        mModel = new GetAuthcodeModel(className);
    }

    @Override
    public void getCode() {
        getView().showProgressBar();
        // The progress bar shown above is hidden in both onError and onResponse, so every finished
        // request clears it.
        mModel.getCode(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // The header has to be read here while the raw response is available, because
                // onResponse only receives the body string returned below.
                Headers headers=response.headers();
                randomstr = headers.get("randomstr");
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideProgressBar();
                getView().showMsg("发送验证码失败");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                // An unparseable body returns without any message, unlike a state-false result.
                if (bean == null) return;
                // The captcha is shown only when the server reports success and sends non-empty
                // data. Success with empty data is treated as a failure.
                if (bean.isState() && !TextUtils.isEmpty(bean.getData())) {
                    getView().setShowSwipeCaptcha(randomstr, bean.getData());
                }else{
                    getView().showMsg("发送验证码失败");
                }
            }
        });
    }

    @Override
    public void getRegisterAuthcode(SetPswRequest request) {
        mModel.getRegisterAuthcode(request, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                // A missing result stops the countdown so the user can request a code again.
                if (bean == null) {
                    getView().stopTimer();
                    return;
                }
                // The timer starts only after the server confirms the code was sent, and the
                // returned data is handed to the view through setAuthcode.
                if (bean.isState() && !TextUtils.isEmpty(bean.getData())) {
                    getView().startTimer();
                    getView().showMsg(bean.getMsg());
                    getView().setAuthcode(bean.getData());
                } else {
                    getView().stopTimer();
                    // Error code 110000 gets a fixed failure text. Any other code, or none, shows
                    // the server's own message.
                    if (!TextUtils.isEmpty(bean.getCode()) && "110000".equals(bean.getCode())) {
                        getView().showErrorMsg("发送验证码失败");
                    } else {
                        getView().showErrorMsg(bean.getMsg());
                    }
                }
            }
        });

    }

    @Override
    public void getLostAuthcode(SetPswRequest request) {
        // This follows getRegisterAuthcode, except that the timer stops after the error message
        // rather than before it, and errors go to MyStringCallBack's own onError.
        mModel.getLostAuthcode(request, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                if (bean == null) {
                    getView().stopTimer();
                    return;
                }
                if (bean.isState() && !TextUtils.isEmpty(bean.getData())) {
                    getView().startTimer();
                    getView().showMsg(bean.getMsg());
                    getView().setAuthcode(bean.getData());
                } else {
                    if (!TextUtils.isEmpty(bean.getCode()) && "110000".equals(bean.getCode())) {
                        getView().showErrorMsg("发送验证码失败");
                    } else {
                        getView().showErrorMsg(bean.getMsg());
                    }
                    getView().stopTimer();
                }
            }
        });
    }


    @Override
    public void onError(String error, int id, int type) {
// Stops the countdown when a string request fails through DDStringCallBack.
getView().stopTimer();
    }

    @Override
    public void onResponse(String response, int id) {

    }
}
