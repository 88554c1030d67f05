/*
 * Declares the view, presenter and model roles for the charging-record list. The model answers
 * through a presenter-owned string callback, which the presenter turns into a view update.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

public class RechargeHistoryContract {

    public interface View extends BaseView {
        void setRechargeHistoryResponse(RechargeHistoryResponse response);
    }


    public interface Presenter {
        void getChargeRecord(String cardNo, int startPage);
    }

    public interface Model {
        void getChargeRecord(String cardNo, int startPage, BasePresenter<View>.MyStringCallBack callBack);
    }
}
