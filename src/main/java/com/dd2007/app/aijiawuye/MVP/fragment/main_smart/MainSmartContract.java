/*
 * Empty MVP contract: the view only inherits BaseView, and the model and presenter declare
 * nothing.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart;

import com.dd2007.app.aijiawuye.base.BaseView;

public class MainSmartContract {

    public interface Model {
    }

    public interface View extends BaseView {

    }

    public interface Presenter {

    }

}
