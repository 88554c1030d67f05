/*
 * Groups the meter picker's View, Presenter and Model interfaces, none of which adds methods.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.selectMeter;

import com.dd2007.app.aijiawuye.base.BaseView;

public class SelectMeterContract {
    public interface View extends BaseView {

    }

    public interface Presenter {

    }

    public interface Model {

    }
}
