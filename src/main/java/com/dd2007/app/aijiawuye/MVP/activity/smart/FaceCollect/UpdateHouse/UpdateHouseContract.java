/*
 * Sets out the three roles of the update screen: the view shows the outcome, the presenter starts
 * the update, and the model sends it with a callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.UpdateHouse;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;

public class UpdateHouseContract {
    public interface View extends BaseView {
        void saveFaceIsTrue();
    }

    public interface Presenter {
        void updatePowerByApp(SaveFaceRequest params);
    }

    public interface Model {
        /**
         * The model hands the response to the presenter-owned callback.
         */
        void updatePowerByApp(SaveFaceRequest params, BasePresenter<View>.MyStringCallBack back);
    }
}
