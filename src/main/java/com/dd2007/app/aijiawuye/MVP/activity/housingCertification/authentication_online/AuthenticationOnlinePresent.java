/*
 * Drives the online authentication screen: it requests a verification code for a mobile number,
 * runs a one-second tick that the view uses to update its code button, and submits entered data
 * for checking. Both requests go through the model with a MyStringCallBack. Each response is
 * parsed with BaseResult.parseToT and sent to view methods for a message, the code value or the
 * check outcome. The tick keeps running until disposable() is called, so the owner of this
 * presenter must call it when it no longer wants updates.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class AuthenticationOnlinePresent extends BasePresenter<AuthenticationOnlineContract.View> implements AuthenticationOnlineContract.Presenter {
    private AuthenticationOnlineContract.Model model;
    private Disposable timer;
    public AuthenticationOnlinePresent(String className){
        model = new AuthenticationOnlineModel(className);
    }
    @Override
    public void getAuthenticationCode(String mobile) {
        // The tick starts before the request is sent, so the button updates whether or not the
        // request succeeds.
        uptateAuthenticationTipTime();
        model.getAuthenticationCode(mobile, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                // An unparseable response gives null and is dropped silently, after the progress
                // bar has been hidden.
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                if(bean == null)
                    return;
                // Success needs both a true state and non-empty data; a true state with empty data
                // is shown as an error.
                if(bean.isState() && !TextUtils.isEmpty(bean.getData())){
                    getView().showMsg(bean.getMsg());
                    getView().setEmsCode(bean.getData());
                }else{
                    getView().showErrorMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e , id);
            }
        });
    }

    private void uptateAuthenticationTipTime() {
        // Emits 0, 1, 2, … with the first value at once and one more each second, so after 3
        // seconds the view has seen 0 through 3. observeOn moves the view calls onto the main
        // thread.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The view may be detached while ticks keep arriving.
                        if(getView() != null)
                            getView().updateAuthenticationCodeButton(aLong);
                    }
                });
    }

    @Override
    public void disposable() {
        // The guard makes repeated calls harmless, and clearing the field lets a later check see
        // that no tick is active.
        if(timer != null && !timer.isDisposed()){
            timer.dispose();
            timer = null;
        }
    }

    @Override
    public void checkMessage(Map<String, String> params) {
        model.checkMessage(params, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                getView().hideProgressBar();
                if(result == null)
                    return;
                // A failed check goes to showMsg, not showErrorMsg, and the view is not told to
                // handle a result.
                if(!result.isState()){
                    getView().showMsg(result.getMsg());
                }else{
                    getView().handleCheckResult();
                }
            }
        });
    }
}
