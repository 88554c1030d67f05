/*
 * Empty view, presenter and model contracts for the park picker, which add nothing beyond the base
 * view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempSelectPark;

import com.dd2007.app.aijiawuye.base.BaseView;

public class TempSelectParkContract {
    public interface View extends BaseView {
    }


    public interface Presenter {
    }

    public interface Model {
    }
}
