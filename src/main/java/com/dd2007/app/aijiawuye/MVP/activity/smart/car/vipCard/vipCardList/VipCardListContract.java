/*
 * Declares the three roles of the month-card list screen: the presenter takes the URL array and a
 * start index, the model makes one request per URL through a callback, and the view receives the
 * card list and the delete result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.vipCardList;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardList;

import java.util.List;

public class VipCardListContract {
    public interface Presenter {
        void queryCardList(String[] wyHouseurls, int pos);

        void cancleApply(String wyUrl, String id);
    }

    public interface Model {
        void queryCardList(String wyHouseurl, BasePresenter<View>.MyStringCallBack callBack);

        void cancleApply(String wyUrl, String id, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void queryCardList(List<SmartCarCardList.DataBean> data);

        void cancleApplyState(boolean isCancle);
    }
}
