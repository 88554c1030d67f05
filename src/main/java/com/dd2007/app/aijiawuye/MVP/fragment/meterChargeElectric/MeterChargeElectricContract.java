/*
 * Defines the three roles of the electric meter recharge screen. The view receives a locally
 * stored home record and then the parsed recharge options. The presenter looks up that home record
 * and requests the options. The model sends the request and reports back through a presenter
 * callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeElectric;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterEleRechargeResponse;

public class MeterChargeElectricContract {

    public interface Model {
        void queryRechargeParam(MeterDetailBean meterDetail, UserHomeBean.DataBean homeBean, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void setMeterEleRecharge(MeterEleRechargeResponse response);
        void setHomeBean(UserHomeBean.DataBean homeBean);
    }

    public interface Presenter{
        void queryRechargeParam(MeterDetailBean meterDetail,UserHomeBean.DataBean homeBean);
        void queryHomeBean(String propertyAndCompanyId);
    }
}
