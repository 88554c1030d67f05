/*
 * Defines the refund list screen's roles. The model requests one page of refund orders and reports
 * to a presenter callback, the presenter starts that query, and the view receives the parsed page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_refundlist;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;

public class OrderRefundListContract {
    public interface Model {
        void queryOrderData(int pageIndex, String orderType, BasePresenter<View>.MyStringCallBack callBack);
    }
    public interface Presenter {
        void queryOrderData(int pageIndex, String orderType);
    }
    public interface View extends BaseView {
        void setOrderList(OrderRefundListBean response);
    }
}
