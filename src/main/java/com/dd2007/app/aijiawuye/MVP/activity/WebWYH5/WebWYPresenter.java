/*
 * Presenter for a web page screen that passes user actions to WebWYModel and turns each JSON reply
 * into a view call. Each method gives the model an anonymous MyStringCallBack: onResponse parses
 * the reply with BaseResult.parseToT, and onError maps the failure to a fallback view call, so the
 * view never gets a raw response. Only appPayByWx shows and hides the progress bar itself.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebWYH5;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

public class WebWYPresenter extends BasePresenter<WebWYContact.View> implements WebWYContact.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Built once in the constructor from the class name and used for every request.
     */
    private WebWYContact.Model mModel;

    public WebWYPresenter(String className) {
        mModel = new WebWYModel(className);
    }

    /**
     * On a true state the data string goes to the view's loadUrl; otherwise the server message or
     * a fixed error text is shown.
     */
    @Override
    public void appPayByWx(String orderNo) {
        getView().showProgressBar();
        mModel.appPayByWx(orderNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                // A null bean means the reply could not be parsed, so it is treated like a network
                // error.
                if (bean == null) {
                    getView().showErrorMsg("获取支付参数异常");
                    return;
                }
                if (bean.isState()) {
                    getView().loadUrl(bean.getData());
                } else {
                    getView().showErrorMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideProgressBar();
                getView().showErrorMsg("获取支付参数异常");
            }
        });
    }

    /**
     * Network errors and unparsable replies both report false, so the view only sees true when the
     * reply state is true.
     */
    @Override
    public void queryUserIsSetPwd() {
        mModel.queryUserIsSetPwd(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().isHaveSetPwd(false);
            }

            @Override
            public void onResponse(String response, int id) {
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().isHaveSetPwd(false);
                } else {
                    getView().isHaveSetPwd(result.isState());
                }
            }
        });
    }

    /**
     * An unparsable reply reports false with no message; a false state shows the server message
     * and then reports false.
     */
    @Override
    public void checkPwdable(String money, String pwd) {
        mModel.checkPwdable(money, pwd, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().yuePay(false);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().yuePay(false);
                    return;
                }
                if (!result.isState()) {
                    getView().showErrorMsg(result.getMsg());
                }
                getView().yuePay(result.isState());
            }
        });
    }

    /**
     * Only success or failure of the request matters: any reply hides the right button, even one
     * with a false state, and a network error shows it.
     */
    @Override
    public void getPwsVersion() {
        mModel.getPwsVersion(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().rightButtonShow(true);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().rightButtonShow(false);
            }
        });
    }




    @Override
    public void onResponse(String response, int id) {

    }

    /**
     * Hides the progress bar on errors delivered through DDStringCallBack; the matching onResponse
     * does nothing.
     */
    @Override
    public void onError(String error, int id, int type) {
        getView().hideProgressBar();
    }
}
