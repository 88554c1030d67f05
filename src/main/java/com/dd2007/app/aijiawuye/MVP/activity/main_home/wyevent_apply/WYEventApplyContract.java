/*
 * Declares the sign-up screen's roles. The presenter loads an event's options and saves a request
 * through the model's string callbacks. It answers the view with either the option list or a
 * success flag.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_apply;

import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.WYEventApplyRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventSpecResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class WYEventApplyContract {

    public interface View extends BaseView{

        void setEventApplySpec(List<WYEventSpecResponse> eventSpecs);

        /**
         * true means the save succeeded; the view closes on true and stays open on false.
         */
        void saveType(boolean type);

    }

    public interface Presenter {

        void getEventApplySpec(String activityId);

        void saveEventApply(WYEventApplyRequest request);

    }

    public interface Model{

        void getEventApplySpec(String activityId, StringCallback stringCallback);

        void saveEventApply(WYEventApplyRequest request, StringCallback stringCallback);

    }

}
