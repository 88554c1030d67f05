/*
 * Empty view, model and presenter interfaces for the meter list screen, where the view only
 * inherits BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import com.dd2007.app.aijiawuye.base.BaseView;

public class ElectricMetersContract {

    public interface View extends BaseView {
    }

    public interface Model {
    }

    public interface Presenter {
    }

}
