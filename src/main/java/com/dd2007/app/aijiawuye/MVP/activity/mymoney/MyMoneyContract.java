/*
 * Ties the balance screen's three layers together: the view receives the balance and pages of
 * records, the presenter takes the screen's requests, and the model sends them with a callback
 * that the presenter uses to reach the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.mymoney;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MoneyAndScoreResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OwnerDealRecordResponse;

import java.util.List;

public class MyMoneyContract {

    public interface View extends BaseView{
        /*账户余额和可用积分*/
        void setMoneyAndScore(MoneyAndScoreResponse.DataBean dataBean);
        /*列表数据*/
        void setOwnerDealRecordList(List<OwnerDealRecordResponse.DataBean> listBean, int pageCount);
    }

    public interface Presenter{
        /*查询余额*/
        void queryUserMoneyAndScore();
        /**
         * type is the category code; an empty string asks for all categories.
         */
        void queryOwnerDealRecord(int pageIndex, String type);
    }

    public interface Model{
        void queryOwnerDealRecord(int pageIndex, String type, BasePresenter<View>.MyStringCallBack stringCallBack);
        /*查询余额*/
        void queryUserMoneyAndScore(BasePresenter<View>.MyStringCallBack stringCallBack);
    }
}
