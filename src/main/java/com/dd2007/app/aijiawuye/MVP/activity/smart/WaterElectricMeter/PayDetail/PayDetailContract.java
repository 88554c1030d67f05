/*
 * Empty view, presenter and model roles for the payment detail screen; nothing is called through
 * them.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayDetail;

import com.dd2007.app.aijiawuye.base.BaseView;

public class PayDetailContract {
    public interface View extends BaseView {

    }

    public interface Presenter {

    }

    public interface Model {

    }
}
