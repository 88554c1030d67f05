/*
 * Declares empty Model, View and Presenter interfaces for the success screen; View only extends
 * BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member_success;

import com.dd2007.app.aijiawuye.base.BaseView;

public class AddMemberSuccessContract {
    interface Model {
    }

    interface View extends BaseView {
    }

    interface Presenter{
    }
}
