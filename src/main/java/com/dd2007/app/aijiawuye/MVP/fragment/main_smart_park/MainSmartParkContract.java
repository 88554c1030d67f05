/*
 * Declares the three roles for loading the user's monthly-card vehicles. The model sends the
 * request with a presenter callback, the presenter starts the query, and the view receives the
 * card list to display.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_park;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CarCloudCardResponse;

import java.util.List;

public class MainSmartParkContract {
    public interface Model{
        /**
         * @Describe:查询我的月卡车辆
         */
        void queryCloudCardMains(BasePresenter<View>.MyStringCallBack stringCallBack);
    }
    public interface Presenter{
        /**
         * @Describe:查询我的月卡车辆
         */
        void queryCloudCardMains();
    }
    public interface View extends BaseView{
        /**
         * @Describe:查询我的月卡车辆
         */
        void showCloudCardMains(List<CarCloudCardResponse.DataBean> data);
    }
}
