/*
 * Declares the roles for the recharge home screen. The presenter runs charge operations, socket
 * lookups, activity-limit queries, card lookups and the zscanServsfkjPowerapp command. Each goes
 * through a model method that takes a presenter-owned callback, and results come back through the
 * view methods.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_home;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RechargeHomeRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChairClubLimitActivityBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;

import java.util.List;

public class RechargeHomeContract {

    public interface View extends BaseView {
        void operationQuerySocketInfo(String operation);
        /**
         * Same operation as the one-argument form, plus a millisecond count.
         */
        void operationQuerySocketInfo(String operation, int millis);
        /**
         * Takes a single socket DataBean rather than the whole RechargeSocketInfo reply.
         */
        void getScanResultSuccess(RechargeSocketInfo.DataBean bean);
        void getRechargeClubLimitBean(List<ChairClubLimitActivityBean.DataBean> list);
        void setCardInfo(RechargeCardInfoBean response);
        void setAccountingRulesResponse(AccountingRulesResponse response);
    }


    public interface Presenter {
        void chargeOperation(RechargeHomeRequest request);
        void getSocketInfo(RechargeHomeRequest request);
        void getRechargeLimitActivity();
        void queryCardInfo(String  cardNo);
        void zscanServsfkjPowerapp(RechargeHomeRequest request);
    }

    public interface Model {
        void chargeOperation(RechargeHomeRequest requestBody, BasePresenter<View>.MyStringCallBack callBack);
        void getSocketInfo(RechargeHomeRequest requestBody, BasePresenter<View>.MyStringCallBack callBack);
        void getRechargeLimitActivity(BasePresenter<View>.MyStringCallBack callBack);
        void queryCardInfo( String cardNo, BasePresenter<View>.MyStringCallBack callBack);
        /**
         * Shares RechargeHomeRequest with chargeOperation and getSocketInfo; the model reads the
         * command, card number and station number from it.
         */
        void zscanServsfkjPowerapp(RechargeHomeRequest requestBody, BasePresenter<View>.MyStringCallBack callBack);
    }
}
