/*
 * Presenter for the recharge home screen: each public method hands a request to the model with an
 * anonymous string callback, parses the JSON reply and calls back into the view. Replies are
 * checked in two stages: first that parsing produced an object, then that its state flag or code
 * reports success. A fixed parse-error message is shown when parsing fails. chargeOperation
 * follows up with a socket query on every path, and both billing-rule methods unpack nested JSON
 * strings twice, once for the rules and again for the degree-price list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_home;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RechargeHomeRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChairClubLimitActivityBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AccountingRules1Response;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

public class RechargeHomePresenter extends BasePresenter<RechargeHomeContract.View>
        implements RechargeHomeContract.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Created once in the constructor from the class name the screen passes in; every network call
     * goes through it.
     */
    private RechargeHomeContract.Model mModel;

    public RechargeHomePresenter(String className){
        super(false);
        mModel = new RechargeHomeModel(className);
    }

    @Override
    public void chargeOperation(RechargeHomeRequest request) {
        // Every path ends in a socket query so the view refreshes: the one-argument form on
        // success, and the form with 1000 as second argument on transport error, parse failure or
        // a false state.
        mModel.chargeOperation(request, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base callback's own error handling runs before the follow-up query.
                super.onError(call, e, id);
                getView().operationQuerySocketInfo(request.getOperation(), 1000);
            }

            @Override
            public void onResponse(String message, int id) {
                DataStringBean bean = BaseResult.parseToT(message, DataStringBean.class);
                if (bean != null) {
                    if (!bean.isState()) {
                        getView().showErrorMsg(bean.getMsg());
                        getView().operationQuerySocketInfo(request.getOperation(), 1000);
                    } else {
                        getView().operationQuerySocketInfo(request.getOperation());
                    }
                } else {
                    getView().operationQuerySocketInfo(request.getOperation(), 1000);
                    getView().showErrorMsg("数据解析错误");
                }
            }
        });
    }

    @Override
    public void getSocketInfo(RechargeHomeRequest request) {
        mModel.getSocketInfo(request, new MyStringCallBack() {
            @Override
            public void onResponse(String message, int id) {
                RechargeSocketInfo bean = BaseResult.parseToT(message, RechargeSocketInfo.class);
                if(bean != null) {
                    if (bean.isState()) {
                        // Only a successful state passes data to the view; otherwise the server's
                        // message is shown.
                        getView().getScanResultSuccess(bean.getData());
                    } else {
                        getView().showErrorMsg(bean.getMsg());
                    }
                } else {
                    getView().showErrorMsg("数据解析错误");
                }
            }
        });
    }

    @Override
    public void queryCardInfo(String cardNo) {
        mModel.queryCardInfo(cardNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                RechargeCardInfoResponse responseBody = BaseResult.parseToT(response, RechargeCardInfoResponse.class);
                // A parsed reply with a false state is treated like a parse failure and shows the
                // same fixed message, not the server's.
                if(responseBody != null && responseBody.isState()){
                    getView().setCardInfo(responseBody.getData());
                }else{
                    getView().showErrorMsg("数据解析错误");
                }

            }
        });
    }

    @Override
    public void zscanServsfkjPowerapp(RechargeHomeRequest request) {
        mModel.zscanServsfkjPowerapp(request, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // This method parses with GsonUtils directly instead of BaseResult.parseToT, so
                // the outer reply must match DataStringBean.
                DataStringBean responseBody = GsonUtils.getInstance().fromJson(response, DataStringBean.class);
                if(responseBody == null){
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if(responseBody.isState()){
                    //解析拿到计费规则
                    String datas = responseBody.getData();
                    AccountingRulesResponse beans = GsonUtils.getInstance().fromJson(datas, AccountingRulesResponse.class);
                    if(beans == null){
                        getView().showErrorMsg("数据解析错误");
                        return;
                    }
                    //单独解析degePrice
                    String dataStr = beans.getDegreePrice();
                    // The degree-price field is a further JSON string holding a list; the
                    // anonymous TypeToken subclass keeps the List element type at runtime so Gson
                    // can build DegreePrice items.
                    Type type = new TypeToken<List<AccountingRulesResponse.DegreePrice>>(){}.getType();
                    List<AccountingRulesResponse.DegreePrice> list = GsonUtils.getInstance().fromJson(dataStr, type);
                    // When the list is null or empty, the view gets neither the rules nor any
                    // message.
                    if(list!=null&&!list.isEmpty()){
                        beans.setDegreePrices(list);
                        getView().setAccountingRulesResponse(beans);
                    }
                }else{
                    // On a false state the data field carries the text for the user, shown through
                    // showMsg rather than showErrorMsg.
                    getView().showMsg(responseBody.getData());
                }
            }
        });
    }

    /**
     * 获取计费规则
     */
    public void zscanServsfkjPowerapp2(RechargeHomeRequest request, String goodsNo){
        // Changes the caller's request: the command and station number are overwritten before
        // sending, so the object leaves this method changed.
        request.setCommand("A010");
        request.setStationno(goodsNo);
        mModel.zscanServsfkjPowerapp(request, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                AccountingRules1Response responseBean = GsonUtils.getInstance().fromJson(response, AccountingRules1Response.class);
                if(responseBean == null){
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                // Success here means a code of 200 rather than a state flag, read from a different
                // reply wrapper type.
                if(responseBean.getCode()==200) {
                    //解析拿到计费规则
                    String datas = responseBean.getData();
                    AccountingRulesResponse beans = GsonUtils.getInstance().fromJson(datas, AccountingRulesResponse.class);
                    if(beans == null){
                        getView().showErrorMsg("数据解析错误");
                        return;
                    }
                    //单独解析degePrice
                    String dataStr = beans.getDegreePrice();
                    Type type = new TypeToken<List<AccountingRulesResponse.DegreePrice>>() {
                    }.getType();
                    List<AccountingRulesResponse.DegreePrice> list = GsonUtils.getInstance().fromJson(dataStr, type);
                    // Here the list is stored and the rules are sent to the view even when the
                    // list is null or empty.
                    beans.setDegreePrices(list);
                    getView().setAccountingRulesResponse(beans);
                }else{
                    getView().showErrorMsg(responseBean.getData());
                }
            }
        });
    }

    @Override
    public void getRechargeLimitActivity() {
        mModel.getRechargeLimitActivity(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The progress bar is hidden before parsing, so it goes away on every reply path.
                getView().hideProgressBar();
                ChairClubLimitActivityBean bean = BaseResult.parseToT(response, ChairClubLimitActivityBean.class);
                if(bean != null){
                    if(bean.isState()){
                        // Any failure, whether parsing or state, reaches the view as null, so
                        // getRechargeClubLimitBean must accept null; no message is shown.
                        getView().getRechargeClubLimitBean(bean.getData());
                    }else{
                        getView().getRechargeClubLimitBean(null);
                    }
                }else{
                    getView().getRechargeClubLimitBean(null);
                }
            }
        });
    }

    /**
     * The presenter's own DDStringCallBack methods do nothing; each request uses its own anonymous
     * callback.
     */
    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String error, int id, int err_type) {

    }
}
