/*
 * Interfaces for the usage history screen. The presenter takes a meter record and a page number,
 * the model adds a MyStringCallBack for the reply, and the view receives the parsed response
 * through showEmployDetail.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterEmployDetailResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

public class EmployDetailContract {

    public interface View extends BaseView {


        void showEmployDetail(MeterEmployDetailResponse response);
    }

    public interface Model {

        /**
         * Page numbers start at 1, as the activity uses them.
         */
        void queryMeterUseDetail(MeterWaterEmployResponse.DataBeanX.DataBean dataBean,
                                 int pageIndex,BasePresenter<EmployDetailContract.View>.MyStringCallBack callBack);


    }

    public interface Presenter {

        void queryMeterUseDetail(MeterWaterEmployResponse.DataBeanX.DataBean dataBean,
                                 int pageIndex);

    }

}
