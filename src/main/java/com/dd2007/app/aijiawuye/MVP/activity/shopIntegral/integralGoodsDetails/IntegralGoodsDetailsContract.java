/*
 * Declares the three roles of the points-goods detail screen: presenter actions, model requests
 * and view display hooks. Each presenter method has a model counterpart that takes the same
 * arguments plus a MyStringCallBack through which the reply returns. The view methods are what the
 * presenter calls with parsed results.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralGoodsDetails;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

public class IntegralGoodsDetailsContract {

    interface Presenter {
        void getReveivingAddress();

        void itemDetail(String itemId, String type);

        void volidItems(String address, String itemNums, String newPeople);

        /**
         * Same check as the three-argument form, with integralItemId also sent to the server.
         */
        void volidItems(String address, String itemNums, String newPeople, String integralItemId);
    }

    interface Model {
        void getReveivingAddress(BasePresenter.MyStringCallBack callback);

        void itemDetail(String itemId, String type, BasePresenter.MyStringCallBack callback);

        void volidItems(String address, String itemNums, String newPeople, BasePresenter.MyStringCallBack callback);

        void volidItems(String address, String itemNums, String newPeople, String integralItemId, BasePresenter.MyStringCallBack callback);
    }

    interface View extends BaseView {
        void setShopEnabled(int status);

        void setShopEnabled(BaseResult baseResult);

        void showItemDetail(ShopDetailsBean.DataBean dataBean);

        /**
         * Called when item details cannot be shown: the reply did not parse, the reply had a false
         * state, or the request failed.
         */
        void showItemOut();

        void showReceivingAddresses(List<UserAddressResponse.DataBean> addresses);
    }
}
