/*
 * Groups the empty Model, View and Presenter interfaces for the result screen; View only extends
 * BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_result;

import com.dd2007.app.aijiawuye.base.BaseView;

public class AuthenticationResultContract {
    interface Model{

    }
    interface View extends BaseView {

    }
    interface Presenter{

    }
}
