/*
 * Loads the user's recharge card and sends recharge operations, passing the results to the
 * recharge view. findCardById fetches the card bound to the account. When the card has a card
 * number, findCardById gives the operator and house ids to the view and then calls queryCardInfo
 * with that number, which sends the card details to the view. chargeOperation posts a
 * RechargeHomeRequest and, however the request ends, asks the view to query socket info for the
 * request's operation. Every response is parsed with BaseResult.parseToT.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_recharge;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RechargeHomeRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChairClubCardBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoResponse;

import okhttp3.Call;

/**
 * Also implements BasePresenter.DDStringCallBack. Of those methods only onError does anything
 * here: it reports a refresh error to the view.
 */
public class MainSmartRechargePresenter extends BasePresenter<MainSmartRechargeContract.View>
        implements MainSmartRechargeContract.Presenter, BasePresenter.DDStringCallBack {
    private MainSmartRechargeModel mModel;

    public MainSmartRechargePresenter(String className) {
        mModel = new MainSmartRechargeModel(className);
    }

    /**
     * setDialogShow(false) is called before the request, as in queryCardInfo. A null parse or a
     * false state reports a refresh error. A true state with an empty card number ends quietly
     * once the progress bar is hidden.
     */
    @Override
    public void findCardById() {
        setDialogShow(false);
        mModel.findCardById(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().onRefreshError();
            }

            @Override
            public void onResponse(String body, int id) {
                getView().hideProgressBar();
                ChairClubCardBean baseBean = BaseResult.parseToT(body, ChairClubCardBean.class);
                if (baseBean != null){
                    if (baseBean.isState()){
                        if (!TextUtils.isEmpty(baseBean.getData().getCardNo())){
                            ChairClubCardBean.DataBean data = baseBean.getData();
                            getView().setOperatorInfo(data.getOperatorId(), data.getHouseId());
                            // The card query needs the number from this response, so the two
                            // requests always run one after the other.
                            queryCardInfo(baseBean.getData().getCardNo());
                        }
                    }else {
                        getView().onRefreshError();
                    }
                }else {
                    getView().onRefreshError();
                }

            }
        });
    }

    @Override
    public void queryCardInfo(String cardNo) {
        setDialogShow(false);
        mModel.queryCardInfo(cardNo, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().onRefreshError();
            }

            @Override
            public void onResponse(String body, int id) {
                getView().hideProgressBar();
                // The body is first parsed as DataStringBean. If that gives an object, only a
                // non-empty data string with a false state is acted on: it is shown as the error
                // message. If that parse gives null, the body is parsed again as
                // RechargeCardInfoResponse, and its data goes to the view when the state is true.
                DataStringBean baseBean = BaseResult.parseToT(body, DataStringBean.class);
                if (baseBean != null){
                    if (!TextUtils.isEmpty(baseBean.getData()) && !baseBean.isState()){
                        getView().showErrorMsg(baseBean.getData());
                        getView().onRefreshError();
                    }
                }else {
                    RechargeCardInfoResponse bean = BaseResult.parseToT(body, RechargeCardInfoResponse.class);
                    if (bean != null && bean.isState()){
                        RechargeCardInfoBean cardInfo = bean.getData();
                        getView().setCardInfo(cardInfo);
                    }else {
                        getView().onRefreshError();
                    }
                }
            }
        });
    }

    /**
     * No setDialogShow call comes before this request. Every outcome ends in
     * operationQuerySocketInfo for the request's operation: the one-argument form only after a
     * parsed response with a true state, and the form with 1000 after a network error, a false
     * state or a body that cannot be parsed.
     */
    @Override
    public void chargeOperation(RechargeHomeRequest request) {

        mModel.chargeOperation(request, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().operationQuerySocketInfo(request.getOperation(),1000);
            }

            @Override
            public void onResponse(String body, int id) {
                DataStringBean baseBean = BaseResult.parseToT(body, DataStringBean.class);
                if (baseBean != null){
                    if (baseBean.isState()){
                        getView().operationQuerySocketInfo(request.getOperation());
                    }else {
                        getView().showErrorMsg(baseBean.getMsg());
                        getView().operationQuerySocketInfo(request.getOperation(),1000);
                    }
                }else {
                    getView().operationQuerySocketInfo(request.getOperation(),1000);
                    getView().showErrorMsg("数据解析错误");
                }

            }
        });
    }

    @Override
    public void onError(String body, int code, int id) {
        getView().onRefreshError();
    }

    @Override
    public void getData() {

    }

    @Override
    public void onResponse(String body, int id) {

    }
}
