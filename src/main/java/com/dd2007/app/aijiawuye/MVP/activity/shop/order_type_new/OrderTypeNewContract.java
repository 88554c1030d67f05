/*
 * Declares empty Model and Presenter roles for the order screen, plus a View that adds nothing to
 * BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new;

import com.dd2007.app.aijiawuye.base.BaseView;

public class OrderTypeNewContract {
    public  interface Model{}
    public interface Presenter{}
    public interface View extends BaseView {}
}
