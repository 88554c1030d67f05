/*
 * Declares the three roles of the refund-logistics screen. The presenter hands a refund id to the
 * model, the model's request reports to a presenter callback, and the view receives the parsed
 * result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundLogistics;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundLogisticsListBean;

public class LogisticsConterct {

    public interface Model {
        /**
         * The callback is the presenter's inner class, so only a presenter instance can build one.
         */
        void queryRefundOrderLogisticsInfo(String refundId, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    public interface View extends BaseView {
        void setQueryRefundOrderLogisticsInfo(RefundLogisticsListBean mGoodsListBean);
    }

    public interface Presenter {
        void queryRefundOrderLogisticsInfo(String refundId);
    }
}
