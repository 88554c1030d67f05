/*
 * Presenter for the order screen with no methods of its own; all its behaviour comes from
 * BasePresenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class OrderTypeNewPresenter extends BasePresenter<OrderTypeNewContract.View> implements OrderTypeNewContract.Presenter {
    private OrderTypeNewContract.Model mModel ;
}
