/*
 * Declares the screen's three roles. The Model sends the shop-detail and customer-service requests
 * with a callback, the Presenter exposes the same two queries taking only a shop id, and the View
 * receives the parsed results.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosStoreInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;

public class StoreInfoContract {

    interface View extends BaseView {

        void setCosStoreInfo(CosStoreInfoResponse.DataBean data);

        void setImAccountResponse(ImAccountResponse imAccountResponse);
    }

    interface Model {
        void queryDetailByShopId(String shopId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void queryUserRelation(String shopId, BasePresenter<StoreInfoContract.View>.MyStringCallBack myStringCallBack);
    }

    interface Presenter {
        void queryDetailByShopId(String shopId);

        void queryUserRelation(String shopId);
    }
}
