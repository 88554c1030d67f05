/*
 * Groups the three roles for tenant selection. The presenter takes the form map from the view, and
 * the model sends it with a callback that reports back to the presenter. The view is told of
 * success through getAuthorResult.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_tenant;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

import java.util.Map;

public class SelectTenantContract {
    interface View extends BaseView {
        void getAuthorResult();
    }

    interface Model {
        void authentication(Map<String, String> params, BasePresenter.MyStringCallBack myStringCallBack);
    }

    interface Presenter {
        void authentication(Map<String, String> params);
    }
}
