/*
 * Declares the three roles of the points confirm-order screen. The presenter starts the address,
 * amount and order requests, the model issues them, and the view receives the parsed results. The
 * model methods take the presenter's MyStringCallBack, so each network reply comes back through
 * the presenter rather than going to the view directly.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

public class IntegralConfirmOrderContract {
  interface Presenter{
    void addOrder(String items, String userAreaId);
    void countOrderAmount(String items, String userAreaId);
    void getUserAddress();
  }

  interface Model{
    void addOrder(String items, String userAreaId, BasePresenter<IntegralConfirmOrderContract.View>.MyStringCallBack myStringCallBack);
    void countOrderAmount(String items, String userAreaId, BasePresenter<IntegralConfirmOrderContract.View>.MyStringCallBack myStringCallBack);
    void getUserAddress(BasePresenter<IntegralConfirmOrderContract.View>.MyStringCallBack myStringCallBack);
  }

  public interface View extends BaseView{
    /**
     * The view declares two addOrderId overloads; the presenter shown calls the one that takes a
     * pay price and an order id.
     */
    void addOrder(CosOrderListResponse.DataBean bean);
    void addOrderId(String payPrice, String orderId);
    void countOrderAmount();

    /**
     * 结算订单
     * @param bean
     */
    void setOrderAmount(CosOrderInfoResponse bean);

    /**
     * 设置用户收货地址
     * @param data
     */
    void setUserAddress(UserAddressResponse.DataBean data);
    /**
     * 生成订单成功，返回订单ID
     * @param orderId
     */
    void addOrderId(String orderId);
  }
}
