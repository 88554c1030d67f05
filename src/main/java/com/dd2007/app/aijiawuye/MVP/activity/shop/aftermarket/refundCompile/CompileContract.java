/*
 * Groups the three roles of the refund goods screen. The presenter and the model each expose one
 * request for an order's goods filtered by item ids, and the view receives the parsed result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundCompile;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundQueryGoodsBean;

public class CompileContract {
    interface Presenter {
        void getQueryRefundGoods(String orderNo, String itemIds);
    }


    interface Model {
        /**
         * The callback is typed to this contract's View so the presenter's inner MyStringCallBack
         * fits here.
         */
        void getQueryRefundGoods(String orderNo, String itemIds, BasePresenter<View>.MyStringCallBack callBack);
    }


    public interface View extends BaseView {
        void queryRefundGoods(RefundQueryGoodsBean bean);

    }
}
