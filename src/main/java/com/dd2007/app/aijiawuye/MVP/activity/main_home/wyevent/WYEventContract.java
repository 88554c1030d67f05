/*
 * Declares the three roles for the event list screen. The presenter asks the model with a house
 * id, and the model's reply reaches the view as matching lists of events and per-event counts.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventResponse;

import java.util.List;

public class WYEventContract {

    public interface View extends BaseView{

        void setWYEvents(List<WYEventResponse> response, List<Integer> numList);
    }

    public interface Presenter {

        void getWYEvents(String houseId);
    }

    public interface Model{

        void getWYEvents(String houseId, BasePresenter<View>.MyStringCallBack myStringCallBack);

    }

}
