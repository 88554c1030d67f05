/*
 * Declares the three roles of the smart charging card screen: the fragment implements View, the
 * presenter implements Presenter, and MainSmartRechargeModel implements Model. The presenter calls
 * Model methods and passes in its own MyStringCallBack, so each network reply comes back to the
 * presenter, which then updates the fragment through the View callbacks.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_recharge;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RechargeHomeRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;

public class MainSmartRechargeContract {

    public interface View extends BaseView {
        //显示充电卡信息
        void setCardInfo(RechargeCardInfoBean bean);

        //获取运营商信息
        void setOperatorInfo(String operatorId, String houseId);

        //刷新失败
        @Override
        void onRefreshError();

        //延时查询充电卡信息
        void operationQuerySocketInfo(String cardNo);

        //延时查询充电卡信息
        void operationQuerySocketInfo(String cardNo, int time);
    }

    public interface Model {
        //查询充电卡信息
        void queryCardInfo(String cardNo, BasePresenter<View>.MyStringCallBack stringCallBack);

        //获取运营商信息
        void findCardById(BasePresenter<View>.MyStringCallBack stringCallBack);

        /**
         * Sends the fields carried in the request DTO; the reply comes back through the same
         * presenter callback as the two queries above.
         */
        void chargeOperation(RechargeHomeRequest dto,BasePresenter<View>.MyStringCallBack stringCallBack);
    }

    public interface Presenter {
        // 查询充电卡信息
        void queryCardInfo(String cardNo);

        //获取运营商信息
        void findCardById();

        void getData();
        //发送充电指令
        void chargeOperation(RechargeHomeRequest request);
    }
}
