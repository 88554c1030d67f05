/*
 * Requests one page of refund orders as a POST built by the base model, and hands the raw response
 * to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_refundlist;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class OrderRefundListModel extends BaseModel implements OrderRefundListContract.Model {

    public OrderRefundListModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void queryOrderData(int pageIndex, String orderType, BasePresenter<OrderRefundListContract.View>.MyStringCallBack callBack) {
        // pageNum is sent as text, and pageSize is fixed at 3 whatever the caller asks.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryRefundData)
                .addParams("pageNum", pageIndex + "")
                .addParams("pageSize", "3")
                .build().execute(callBack);
    }
}
