/*
 * Groups the presenter, model and view interfaces for the open-records screen; its view extends
 * BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.aijiawuye.base.BaseView;

public class OpenRecordsContract {
    public interface Presenter {

    }

    public interface Model {

    }

    public interface View extends BaseView {

    }
}
