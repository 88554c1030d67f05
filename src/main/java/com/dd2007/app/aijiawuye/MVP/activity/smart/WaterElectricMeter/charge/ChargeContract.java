/*
 * Declares empty Model, View and Presenter interfaces linking the recharge screen's classes. View
 * only inherits BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge;

import com.dd2007.app.aijiawuye.base.BaseView;

public class ChargeContract {
    public interface Model {

    }

    public interface View extends BaseView{

    }

    public interface Presenter {

    }
}
