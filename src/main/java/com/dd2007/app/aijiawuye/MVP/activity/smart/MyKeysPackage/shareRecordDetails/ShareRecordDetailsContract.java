/*
 * Empty MVP interfaces that type the share-record details screen's view, model and presenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import com.dd2007.app.aijiawuye.base.BaseView;

public class ShareRecordDetailsContract {
    interface View extends BaseView {

    }

    interface Model {

    }

    interface Presenter{

    }
}
