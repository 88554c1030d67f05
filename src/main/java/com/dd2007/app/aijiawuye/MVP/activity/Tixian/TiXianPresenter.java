/*
 * Runs the withdrawal as a chain of requests. checkPwd verifies the password, and on success the
 * view calls tokenSwitchSign, which builds the parameter map and asks the server to sign it. A
 * successful signature triggers tixian, which posts the same map with the signature. Each step
 * parses its response, returns silently if that fails, and reports a false state to the view;
 * checkIsSetpwd runs separately at startup.
 */
package com.dd2007.app.aijiawuye.MVP.activity.Tixian;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.tools.SignUtils;

import java.util.Map;

import okhttp3.Call;

public class TiXianPresenter extends BasePresenter<TiXianContact.View> implements TiXianContact.Presenter, BasePresenter.DDStringCallBack {

    private TiXianContact.Model mModel;
    /**
     * Set in tokenSwitchSign and read in its callback, so the map that was signed is the one
     * passed to tixian.
     */
    private Map<String, String> mapParams;

    public TiXianPresenter(String className) {
        mModel = new TiXianModel(className);
    }

    @Override
    public void checkPwd(String pwd) {
        mModel.checkPwd(pwd, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                // An unparsable response ends here with no message to the user.
                if (baseResult == null) return;
                if (!baseResult.isState()) {
                    getView().showErrorMsg("" + baseResult.getMsg());
                    return;
                }
                // The view continues the chain from this callback by calling tokenSwitchSign.
                getView().checkPwdSuccess();
            }
        });
    }

    @Override
    public void tokenSwitchSign(String account, String money) {
        UserBean user = BaseApplication.getUser_2();
        // Starts from SignUtils.getMapParams() and adds the user, app type, amount and account;
        // userId and caozuorenId both take the current user's id.
        mapParams = SignUtils.getMapParams();
        mapParams.put("userId", user.getUserId());
        mapParams.put("appType", "AJWY");
        mapParams.put("money", money);
        mapParams.put("account", account);
        mapParams.put("caozuorenId", user.getUserId());
        mapParams.put("caozuoren", user.getUserName());
        mModel.tokenSwitchSign(mapParams, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                DataStringBean dataStringBean = DataStringBean.parseToT(response, DataStringBean.class);
                if (dataStringBean == null) return;
                if (dataStringBean.isState()) {
                    // The signature comes back in data and is passed along with the exact map that
                    // was signed.
                    tixian(mapParams, dataStringBean.getData());
                } else {
                    // A failed signing shows a fixed message, not the server's.
                    getView().showErrorMsg("加密失败");
                }
            }
        });
    }

    @Override
    public void tixian(Map<String, String> mapParams, String data) {
        mModel.tixian(mapParams, data, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                DataStringBean dataStringBean = DataStringBean.parseToT(response, DataStringBean.class);
                if (dataStringBean == null) return;
                if (!dataStringBean.isState()) {
                    getView().showErrorMsg("" + dataStringBean.getMsg());
                    return;
                }
                // The server's data string is the message the view shows before closing.
                getView().tixianSuccess(dataStringBean.getData());
            }
        });
    }

    @Override
    public void checkIsSetpwd() {
        mModel.checkIsSetpwd(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) return;
                if (!baseResult.isState()) {
                    // A false state is read as no payment password being set, so the view shows
                    // the setup dialog; otherwise only the progress bar is hidden.
                    getView().isSetPwdFailed();
                    return;
                }
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String error, int id, int type) {

    }
}
