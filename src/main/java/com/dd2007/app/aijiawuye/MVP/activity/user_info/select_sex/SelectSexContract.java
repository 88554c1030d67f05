/*
 * Empty View, Presenter and Model interfaces for the sex screen; View only inherits BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.select_sex;

import com.dd2007.app.aijiawuye.base.BaseView;

public class SelectSexContract {

    interface View extends BaseView {
    }

    interface Presenter {
    }

    interface Model {
    }
}
