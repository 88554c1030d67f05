/*
 * Groups the interfaces for the confirm-order screen. Presenter takes requests from the screen,
 * Model performs them and reports through a MyStringCallBack, and View receives results such as
 * the address, the amounts and the order ids.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CountOrderAmountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

public class ConfirmOrdersNewContract {

    public interface View extends BaseView {
        void setUserAddress(UserAddressResponse.DataBean dataBean);  //设置地址

        void setOrderAmount(CountOrderAmountResponse countOrderAmount);  //设置订单金额

        /**
         * Takes the payable amount first and the order ids second; the activity passes the ids on
         * as mainIds.
         */
        void setOrderId(String money,String mainCosOrderIds);  //设置订单id

        void countOrderAmount();  //重新计算
    }


    /**
     * Model and Presenter are package-private; only View is public.
     */
    interface Model {

        void getUserAddress(BasePresenter<View>.MyStringCallBack callBack);  //获取地址


        void countOrderAmount(String items, String addressId,
                              BasePresenter<View>.MyStringCallBack callBack);  //重新计算

        //下单
        void addOrder(String items, String addressId,
                      BasePresenter<View>.MyStringCallBack callBack);  //下单

        /**
         * cartIds comes before addressId here and in the presenter, while countOrderAmount and
         * addOrder put items first.
         */
        void cartSubmitOrder(String cartIds, String addressId, String items,
                             BasePresenter<View>.MyStringCallBack callBack);  //确认下单

    }

    interface Presenter {

        void getUserAddress();

        void countOrderAmount(String items, String addressId);

        void addOrder(String items, String addressId);

        void cartSubmitOrder(String cartIds, String addressId, String items);
    }


}
