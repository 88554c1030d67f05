package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectOneself;

import com.dd2007.app.aijiawuye.base.BaseView;

/**
 * Groups the empty Model, View and Presenter interfaces for the self-collection screen; View adds
 * nothing to BaseView.
 */
public class CollectOneselfContract {

    public interface Model {

    }

    public interface View extends BaseView {

    }

    public interface Presenter {

    }
}
