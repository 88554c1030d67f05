/*
 * Declares the three roles for the points-detail screen: the presenter takes a request, the model
 * sends it and reports to the presenter's callback, and the view receives the parsed list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralDetail;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralDetailListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.IntegralDetailRequest;

public class IntegralDetailContract {

    interface View extends BaseView {

        void addIntegralDetailListData(IntegralDetailListBean result);
    }

    interface Presenter {
        void getIntegralDetailListData(IntegralDetailRequest request);

    }

    interface Model {

        void getIntegralDetailListData(IntegralDetailRequest request, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

}
