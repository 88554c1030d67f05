/*
 * Connects the refund-application screen to its model. Each public method passes its arguments to
 * the model along with an anonymous callback. When the response arrives, the callback hides the
 * view's progress bar and parses the body with BaseResult.parseToT into the bean for that request.
 * A successful state then goes to that request's view method, and a failed state goes to showMsg
 * with the server message. A null parse result ends the callback without notifying the view, and
 * all four requests share the one model built in the constructor.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PutImageBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundCauseBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundCountMoneyBean;
import com.luck.picture.lib.entity.LocalMedia;

import okhttp3.Call;

public class ApplyRefundPresenter extends BasePresenter<ApplyRefundContract.View> implements ApplyRefundContract.Presenter {

    /**
     * Built once in the constructor from the class name; all four requests go through it.
     */
    ApplyRefundContract.Model mModel;

    public ApplyRefundPresenter(String className) {
        mModel = new ApplyRefundModel(className);
    }


    @Override
    public void fileUpload(LocalMedia media, String type) {
        // Only this callback in the class overrides onError, so a transport failure during upload
        // also hides the progress bar.
        mModel.fileUpload(media, type, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // parseToT can give null, as the check below shows; the progress bar is already
                // hidden by then, so the callback simply stops with no message.
                PutImageBean bean = BaseResult.parseToT(response, PutImageBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    getView().setFileUpload(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }


    @Override
    public void applyOrderRefund(String orderNo, String itemIds, String refundType, String refundMoney, String refundReason, String describe, String imageUrls) {
        // The seven strings are forwarded unchanged to the model in the same order.
        mModel.applyOrderRefund(orderNo, itemIds, refundType, refundMoney, refundReason, describe, imageUrls, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // This request is parsed as the plain BaseResult, so setApplyOrderRefund receives
                // only state and message, not a subclass with extra data.
                BaseResult bean = BaseResult.parseToT(response, BaseResult.class);
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    getView().setApplyOrderRefund(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }


    @Override
    public void calculateRefundMoney(String orderNo, String itemId) {
        mModel.calculateRefundMoney(orderNo, itemId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // The computed refund amount arrives as a RefundCountMoneyBean and goes to the
                // view's calculateRefundMoney on success.
                RefundCountMoneyBean bean = BaseResult.parseToT(response, RefundCountMoneyBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    getView().calculateRefundMoney(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }


    @Override
    public void appQueryRefundReason(String orderState) {
        // The reasons offered depend on orderState, which is sent as is; the result is parsed as
        // RefundCauseBean.
        mModel.appQueryRefundReason(orderState, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                RefundCauseBean bean = BaseResult.parseToT(response, RefundCauseBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    getView().appQueryRefundReason(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }

}
