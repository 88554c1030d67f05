/*
 * Connects the web order view to WebOrderModel: each presenter method forwards its arguments to
 * the matching model call and decides how the server's reply reaches the view. Replies that need
 * their own handling get an anonymous MyStringCallBack that parses the JSON and calls the view.
 * The rest share a plain MyStringCallBack plus an id, and the presenter's onResponse switch
 * matches on those ids. Balance payments use id 0, the second-payment report id 1 and the cashback
 * record id 2.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebOrder;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WYFeePayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYFeePayWXResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

public class WebOrderPresenter extends BasePresenter<WebOrderContact.View> implements WebOrderContact.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Created once in the constructor and used for every request; the presenter never replaces it.
     */
    private WebOrderContact.Model mModel;

    public WebOrderPresenter(String tag) {
        mModel = new WebOrderModel(tag);
    }

    @Override
    public void continueToPayByBalance(String payMoney, String orderId, String shopId, String businessName, String businessId, String productId, String moneyType, String operatorId) {
        mModel.continueToPayByBalance(payMoney, orderId, shopId, businessName, businessId, productId, moneyType, operatorId, new MyStringCallBack(), 0);
    }

    @Override
    public void continueToTwoPayByBalance(OrderCommitTwoPayH5Bean orderCommitTwoPayH5Bean) {
        mModel.continueToTwoPayByBalance(orderCommitTwoPayH5Bean, new MyStringCallBack(), 0);
    }

    @Override
    public void checkBalancepwd(String payPassword) {
        // A null parse ends quietly; a false state shows the server message, and only a true state
        // tells the view the password checked out.
        mModel.checkBalancepwd(payPassword, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult==null){
                    return;
                }
                if (!baseResult.isState()){
                    getView().showMsg(""+baseResult.getMsg());
                    return;
                }
                getView().checkPwdSuccess();
            }
        });
    }

    @Override
    public void CommitPaySuccess(String payMoney, String indentNo, String couponId, String title, String couponMoney, String cashBackId, String orderId, String shopId, String moneyType, String businessId, String businessName, String businessUserId, String couponType, String productId, String jiaofeiOrDingdan, String operatorId, String cashMoney, String payType) {
        mModel.CommitPaySuccess(payMoney, indentNo, couponId, title, couponMoney, cashBackId, orderId, shopId, moneyType, businessId, businessName, businessUserId, couponType, productId, jiaofeiOrDingdan, operatorId, cashMoney, payType, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Only a null parse is filtered out: the state flag is not read, so a parsed reply
                // with state false still reaches allPaySuccess.
                BaseResult parseToT = BaseResult.parseToT(response, BaseResult.class);
                if (parseToT==null){
                    return;
                }
                getView().allPaySuccess();
            }
        });
    }

    @Override
    public void CommitTwoPaySuccess(OrderCommitTwoPayH5Bean orderCommitTwoPayH5Bean) {
        // Id 1 has no case in onResponse below, so this reply leads to no view call from this
        // class.
        mModel.CommitTwoPaySuccess(orderCommitTwoPayH5Bean, new MyStringCallBack(), 1);
    }

    @Override
    public void getWYFeeAliPayData(WYFeePayH5Bean feePayBean) {
        mModel.getWYFeeAliPayData(feePayBean, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                DataStringBean dataBean = BaseResult.parseToT(response, DataStringBean.class);
                if (dataBean==null){
                    return;
                }
                if (!dataBean.isState()){
                    // Prefixing an empty string turns a null message into the text null instead of
                    // passing null to the view.
                    getView().showErrorMsg(""+dataBean.getMsg());
                    return;
                }
                if (dataBean.isState()){
                    getView().gotoAliPay(dataBean.getData());
                }
            }
        });
    }

    @Override
    public void getWYFeeWXData(WYFeePayH5Bean feePayBean) {
        mModel.getWYFeeWXPayData(feePayBean, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Parsed with Gson directly rather than with BaseResult.parseToT, and with no null
                // check; a false state is dropped without telling the view.
                WYFeePayWXResponse parseToT = GsonUtils.getInstance().fromJson(response, WYFeePayWXResponse.class);
                if (parseToT.isState()) {
                    getView().gotoWXPay(parseToT.getData());
                }
            }
        });
    }

    @Override
    public void addCashbackRecord(String kemuMsg, String kemus, String orderId) {
        mModel.addCashbackRecord(kemuMsg,kemus,orderId,new MyStringCallBack(),2);
    }

    @Override
    public void propertyCoupon(String houseId) {
        mModel.propertyCoupon(houseId,new MyStringCallBack(){
            @Override
            public void onResponse(String response, int id) {
                CouponWYResponse couponWYResponse = GsonUtils.getInstance().fromJson(response, CouponWYResponse.class);
                // As with the WeChat data, only a true state reaches the view; a false one shows
                // neither a coupon popup nor a message.
                if (couponWYResponse.isState()) {
                    getView().showCouponPopup(couponWYResponse.getData());
                }
            }
        });
    }

    @Override
    public void queryOrderIsPay(String orderNo) {
        setDialogShow(false);
        mModel.queryOrderIsPay(orderNo,new MyStringCallBack(){
            @Override
            public void onResponse(String response, int id) {
                // The override only calls super, so this reply gets exactly the base callback's
                // handling; the presenter adds nothing for it.
                super.onResponse(response, id);
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {
        // Matches the ids given to the plain callbacks above. Only id 0, used by both balance
        // payments, has a case: it shows the server message on failure and calls BalanceToSuccess
        // on success.
        switch (id){
            case 0:
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult==null){
                    return;
                }
                if (!baseResult.isState()){
                    getView().showMsg(""+baseResult.getMsg());
                    return;
                }
                getView().BalanceToSuccess();
        }
    }

    @Override
    public void onError(String error, int id, int exceptionType) {

    }
}
