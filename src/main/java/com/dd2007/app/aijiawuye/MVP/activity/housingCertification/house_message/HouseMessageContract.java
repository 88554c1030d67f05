/*
 * Groups the view, presenter and model interfaces for the house details screen. The presenter
 * takes request parameter maps and hands them to the model with a callback. It then reports back
 * to the view with the raw response or a delete outcome.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.house_message;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

import java.util.Map;

public class HouseMessageContract {

    public interface View extends BaseView{

        void showHouseMessage(String result);

        void deleteHouseResult(boolean result);
    }

    public interface Presenter {

        void getMoreHouseMessage(Map<String, String> paramsMap);

        void deleteHouse(Map<String, String> paramsMap);
    }

    public interface Model {

        void getMoreHouseMessage(Map<String, String> paramsMap, BasePresenter.MyStringCallBack callBack);

        void deleteHouse(Map<String, String> paramsMap,BasePresenter.MyStringCallBack callBack);
    }
}
