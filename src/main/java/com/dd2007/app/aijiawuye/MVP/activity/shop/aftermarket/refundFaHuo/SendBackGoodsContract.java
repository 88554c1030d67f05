/*
 * Groups the three roles of the send-back screen. View receives the submit result and the courier
 * list. Model issues the two requests with a presenter callback. Presenter exposes the same two
 * actions without the callback, so the activity never handles responses directly.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundFaHuo;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryAllDeliveryBean;

public class SendBackGoodsContract {
    public interface View extends BaseView{

        void setFahuo(BaseResult responseData);

        void setQueryAllDelivery(QueryAllDeliveryBean allDeliveryBean);
    }
    interface Model{

        void fahuo(String refundId, String refundExpressNo,String deliveryTypeId,String deliveryTypeName ,BasePresenter<SendBackGoodsContract.View>.MyStringCallBack stringCallBack);

        void queryAllDelivery(BasePresenter<SendBackGoodsContract.View>.MyStringCallBack stringCallBack);
    }
    interface Presenter{

        void fahuo(String refundId, String refundExpressNo,String deliveryTypeId,String deliveryTypeName );

        void queryAllDelivery();
    }
}
