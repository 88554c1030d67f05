/*
 * Sends the refund detail screen's three network requests as POST calls. Each call goes through
 * the base model's POST builder and runs asynchronously, handing the raw response string to the
 * caller's callback. The class keeps no state of its own apart from what BaseModel holds for the
 * base URL.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundDetails;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;

public class RefundDetailsModel extends BaseModel implements RefundDetailsConteract.Model {

    public RefundDetailsModel(String baseUrl) {
        // The base URL is passed to BaseModel, which the POST builder relies on.
        super(baseUrl);
    }

    /**
     * 获取退款单、售后单列表详情
     *
     */
    @Override
    public void queryOrderData(String refundId, String orderNo, String itemId, BasePresenter<RefundDetailsConteract.View>.MyStringCallBack callBack) {
        // Null arguments are passed to addParams exactly as given. This method adds no checks.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryRefundData)
                .addParams("refundId", refundId)
                .addParams("orderNo", orderNo)
                .addParams("itemId", itemId)
                .build()
                .execute(callBack);
    }

    /**
     * 取消退款
     *
     */
    @Override
    public void setCancelRequest(String refundId, BasePresenter<RefundDetailsConteract.View>.MyStringCallBack callBack) {
        // Only the refund id is sent. The callback receives the server's raw reply.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.cancelRequest)
                .addParams("refundId", refundId)
                .build()
                .execute(callBack);
    }

    /**
     * 联系商家
     *
     */
    @Override
    public void queryUserRelation(String id, BasePresenter<RefundDetailsConteract.View>.MyStringCallBack callBack) {
        // Reads the current user from the application, so a user must already be stored. userBean
        // is used without a null check.
        UserBean userBean = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.queryUserRelation)
                .addParams("userType", "0")
                .addParams("userId", userBean.getUserId())
                .addParams("mobile", userBean.getPhone())
                .addParams("source", "AJWY")
                .addParams("shopId", id)
                .build()
                .execute(callBack);
    }
}
