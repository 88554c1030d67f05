/*
 * Handles the member-confirmation screen's server replies. Each call shows or hides the progress
 * bar, passes the request to the model with a callback, and turns the reply into a message, a
 * navigation or a result handed to the view. insertMemberByQrCode shows the progress bar before
 * its request and hides it on both success and failure, then gives the parsed DataStringBean to
 * the view. affirmMember checks the reply's state flag first and only then looks at its data
 * value. The DDStringCallBack onResponse handles raw status strings for callbacks with id 1.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.affirm_member;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AddMemberEWMsResponse;

import okhttp3.Call;

public class AffirmMemberPresenter extends BasePresenter<AffirmMemberContract.View> implements AffirmMemberContract.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Built once in the constructor and used for every request this presenter sends.
     */
    private AffirmMemberContract.Model mModel;

    /**
     * ClassName is passed straight to the model, which is built here so it exists before any
     * request.
     */
    public AffirmMemberPresenter(String ClassName) {
        mModel = new AffirmMemberModel(ClassName);
    }

    @Override
    public void onResponse(String response, int id) {
        // Only callbacks tagged with id 1 are handled; replies with any other id are dropped
        // without touching the view.
        if (id == 1) {
            getView().hideProgressBar();
            // "audit" and "waitApprove" show the same under-review message, and any unknown string
            // shows nothing. Only "ok" moves to the house screen.
            switch (response) {
                case "ok":
                    getView().showMsg("添加成功");
                    getView().gotoMyHouseAty();
                    break;
                case "error":
                    getView().showMsg("抱歉,物业公司房间认证权限暂未开启");
                    break;
                case "audit":
                    getView().showMsg("正在审核");
                    break;
                case "waitApprove":
                    getView().showMsg("正在审核");
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onError(String response, int id, int errorCode) {
    }

    @Override
    public void insertMemberByQrCode(String zhsqUrl, String name) {
        getView().showProgressBar();
        mModel.insertMemberByQrCode(
                zhsqUrl,
                name,
                new MyStringCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base handling runs first, then the progress bar shown at the start
                        // of this call is hidden.
                        super.onError(call, e, id);
                        getView().hideProgressBar();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        getView().hideProgressBar();
                        DataStringBean dataStringBean = DataStringBean.parseToT(response, DataStringBean.class);
                        // When parsing fails, nothing is reported, but the progress bar has
                        // already been hidden above, so the screen does not stay blocked.
                        if (dataStringBean == null) return;
                        // The whole bean goes to the view, which decides what the result means.
                        getView().getInsertResult(dataStringBean);
                    }
                });
    }

    @Override
    public void affirmMember(AddMemberEWMsResponse.DataBean data, String name) {

        mModel.affirmMember(
                data,
                name,
                new MyStringCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        getView().hideProgressBar();
                        DataStringBean dataStringBean = DataStringBean.parseToT(response, DataStringBean.class);
                        if (dataStringBean == null) return;
                        // A false state ends the flow with an error message. When the server gives
                        // no text, the fixed fallback text is shown, and the return skips the
                        // switch below.
                        if (!dataStringBean.isState()) {
                            if (TextUtils.isEmpty(dataStringBean.getMsg())){
                                getView().showErrorMsg("抱歉,物业公司房间认证权限暂未开启");
                            }else {
                                getView().showErrorMsg(dataStringBean.getMsg());
                            }
                            return;
                        }

                        // "ok" is the only case that opens the house screen. Every other value
                        // closes this screen with back(). "already" shows the server's own
                        // message, and unknown values are treated as under review.
                        switch (dataStringBean.getData()) {
                            case "ok":
                                getView().showMsg("添加成功");
                                getView().gotoMyHouseAty();
                                break;
                            case "audit":
                                getView().showMsg("正在审核");
                                getView().back();
                                break;
                            case "already":
                                getView().showMsg(dataStringBean.getMsg());
                                getView().back();
                                break;
                            default:
                                getView().showMsg("正在审核");
                                getView().back();
                                break;
                        }
                    }
                });
    }
}
