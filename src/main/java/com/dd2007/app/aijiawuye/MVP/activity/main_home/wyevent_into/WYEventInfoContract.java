/*
 * Groups the interfaces for the event info screen: the view takes the server's apply code, while
 * presenter and model take an event id, the model also taking a callback for the raw response.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_into;

import com.dd2007.app.aijiawuye.base.BaseView;
import com.zhy.http.okhttp.callback.StringCallback;

public class WYEventInfoContract {
    public interface View extends BaseView {
        void setIsApply(String code);
    }

    public interface Presenter {
        void userIsApply(String hdId);
    }

    public interface Model {
        void userIsApply(String hdId, StringCallback callback);

    }
}
