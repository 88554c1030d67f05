package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralInvite;

import com.dd2007.app.aijiawuye.base.BaseView;

/**
 * Groups the presenter, model and view interfaces for the invite screen. All three declare
 * nothing, and the view has only what it inherits from BaseView.
 */
public class IntegralInviteContract {
    /**
     * P层接口
     **/
     interface Presenter {

    }

    /**
     * M层接口
     **/
     interface Model {
    }

    /**
     * V层接口
     **/
     interface View extends BaseView {

    }
}
