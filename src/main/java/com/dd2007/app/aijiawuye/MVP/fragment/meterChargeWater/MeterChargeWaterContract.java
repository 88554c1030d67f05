/*
 * Defines the roles of the water-meter recharge screen. The Presenter finds the home for a meter
 * and asks for its bills. The Model sends that request. The View takes the bills, an empty result
 * or the home, and recomputes the selected total.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterRechargeResponse;

public class MeterChargeWaterContract {

    public interface Presenter {
        void queryRechargeParam(MeterDetailBean detailBean, UserHomeBean.DataBean homeBean);

        void queryHomeBean(String propertyAndCompanyId);
    }

    public interface Model {
        /**
         * The callback is the presenter's own MyStringCallBack, so the raw reply goes straight
         * back to the presenter that made the request.
         */
        void queryRechargeParam(MeterDetailBean detailBean, UserHomeBean.DataBean homeBean,BasePresenter<View>.MyStringCallBack callback);
    }

    public interface View extends BaseView {
        void setMeterWaterRecharge(MeterWaterRechargeResponse.DataBeanX meterWaterRecharge);

        void setMeterWaterRechargeEmpty();

        void setHomeBean(UserHomeBean.DataBean homeBean);

        void summationWaterMoney();
    }
}
