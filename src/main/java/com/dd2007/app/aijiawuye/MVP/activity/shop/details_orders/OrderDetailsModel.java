/*
 * Builds each order-details request as a POST from initBaseOkHttpCosPOST, adds the form
 * parameters, and hands the raw reply to the presenter's callback. Nothing here parses or keeps
 * the result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;

public class OrderDetailsModel extends BaseModel implements OrderDetailsContract.Model {
    public OrderDetailsModel(String tag) {
        super(tag);
    }

    /**
     * 根据recordId查询订单详细信息
     *
     * @param recordId 订单ID
     * @param back
     */
    @Override
    public void queryOrderData(String recordId, BasePresenter<OrderDetailsContract.View>.MyStringCallBack back) {

        // recordId + "" turns a null id into the text "null" instead of passing null to addParams.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.queryOrderData)
                .addParams("recordId", recordId + "")
                .build()
                .execute(back);
    }

    /**
     * 根据orderNo查询订单详细信息
     *
     * @param orderNo 订单编号
     * @param back
     */
    @Override
    public void queryOrderDataByOrderNo(String orderNo, BasePresenter<OrderDetailsContract.View>.MyStringCallBack back) {

        // Posts to the same queryOrderData URL as the recordId lookup; the two differ only in the
        // parameter key, orderNo instead of recordId.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.queryOrderData)
                .addParams("orderNo", orderNo + "")
                .build()
                .execute(back);
    }

    /**
     * 订单取消
     *
     * @param orderNo
     * @param cancelCause
     * @param back
     */
    @Override
    public void cancelOrder(String orderNo, String cancelCause, BasePresenter<OrderDetailsContract.View>.MyStringCallBack back) {

        // Unlike the two queries, orderNo and cancelCause are passed as they are, without
        // appending "".
        initBaseOkHttpCosPOST().url(UrlStore.Cos.cancelOrder)
                .addParams("orderNo", orderNo)
                .addParams("cancelCause", cancelCause)
                .build()
                .execute(back);
    }

    /**
     * 确认服务订单
     *
     * @param orderNo 订单编号
     * @param back
     */
    @Override
    public void confirmServiceOrder(String orderNo, BasePresenter<OrderDetailsContract.View>.MyStringCallBack back) {

        initBaseOkHttpCosPOST().url(UrlStore.Cos.confirmServiceOrder)
                .addParams("orderNo", orderNo)
                .build()
                .execute(back);
    }

    @Override
    public void queryUserRelation(String shopId, BasePresenter<OrderDetailsContract.View>.MyStringCallBack back) {
        // The user's id and phone number come from the user object held by BaseApplication.
        // userType "0" and source "AJWY" are fixed values sent with every call.
        UserBean userBean = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST().url(UrlStore.UserCenter.queryUserRelation)
                .addParams("userType", "0")
                .addParams("userId", userBean.getUserId())
                .addParams("mobile", userBean.getPhone())
                .addParams("source", "AJWY")
                .addParams("shopId", shopId)
                .build()
                .execute(back);
    }
}
