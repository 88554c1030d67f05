/*
 * Declares empty View, Presenter and Model interfaces for the store merchant screen; View only
 * inherits BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeMerchant;

import com.dd2007.app.aijiawuye.base.BaseView;

public class StoreMerchantContract {

    public static interface View extends BaseView {

    }

    public static interface Presenter {

    }

    public static interface Model {

    }
}
