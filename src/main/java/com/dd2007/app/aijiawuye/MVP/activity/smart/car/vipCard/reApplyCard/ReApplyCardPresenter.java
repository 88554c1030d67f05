/*
 * Sends each screen request through ReApplyCardModel and turns the JSON reply into view calls.
 * Each success handler returns early when no view is attached, hides the progress bar, parses the
 * reply with BaseResult.parseToT, and sends a parse failure or a false state flag to the view as
 * an error. A failed card lookup also closes the screen. A failed end-date query passes null to
 * showEndTime. A saved application passes its bill id on to payment.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.reApplyCard;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarApplyInfo;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardDetail;

import okhttp3.Call;

public class ReApplyCardPresenter extends BasePresenter<ReApplyCardContract.View> implements ReApplyCardContract.Presenter {
    private ReApplyCardContract.Model mModel;

    public ReApplyCardPresenter(String ClassName) {
        mModel = new ReApplyCardModel(ClassName);
    }

    @Override
    public void queryCardDetail(String wyUrl, String cardId) {
        mModel.queryCardDetail(wyUrl, cardId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The reply can arrive after the screen is gone, so the attached view is checked
                // before any view call.
                if (getView() == null) return;
                getView().hideProgressBar();
                // A null result means the reply could not be parsed into a card detail.
                SmartCarCardDetail detail = BaseResult.parseToT(response, SmartCarCardDetail.class);
                if (detail == null) {
                    ToastUtils.showShort("数据解析错误");
                    getView().hideProgressBar();
                    return;
                }
                // Without a valid card the screen cannot continue, so the server message is shown
                // and the view goes back.
                if (!detail.isState()) {
                    getView().showErrorMsg(detail.getMsg());
                    getView().back();
                    return;
                }
                getView().queryCardDetailData(detail);
            }
        });
    }

    @Override
    public void queryEndTime(String wyUrl, String loseTime, String months) {
        mModel.queryEndTime(wyUrl, loseTime, months, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A network failure reports a null end date so the screen's stored end date is
                // replaced rather than kept.
                if (getView() != null)
                    getView().showEndTime(null);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                getView().hideProgressBar();
                // The end date comes back as the string payload of a DataStringBean.
                DataStringBean dataStringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (dataStringBean == null) {
                    getView().showErrorMsg("数据解析错误");
                    getView().showEndTime(null);
                    return;
                }
                if (!dataStringBean.isState()) {
                    getView().showErrorMsg(dataStringBean.getMsg());
                    getView().showEndTime(null);
                    return;
                }
                getView().showEndTime(dataStringBean.getData());
            }
        });
    }

    @Override
    public void saveReApplyInfo(String wyUrl, String cardId, String startTime, String loseTime, String price, String months) {
        mModel.saveReApplyInfo(wyUrl, cardId, startTime, loseTime,price,months,new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                getView().hideProgressBar();
                SmartCarApplyInfo smartCarApplyInfo = BaseResult.parseToT(response, SmartCarApplyInfo.class);
                if (smartCarApplyInfo == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (!smartCarApplyInfo.isState()) {
                    getView().showErrorMsg(smartCarApplyInfo.getMsg());
                    return;
                }
                // The bill id becomes billingreceivablesId in the payment request that
                // saveApplyInfoSuccess builds.
                getView().saveApplyInfoSuccess(smartCarApplyInfo.getData().getBillId());
            }
        });
    }
}
