/*
 * Declares the contract for an activity notice's goods: the Model fetches them by activity type id
 * through a callback, and the View shows the parsed list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.message.activity_inform.activityInformGoods;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ActivityInformGoodsBean;

import java.util.List;

public class ActivityInformGoodsContract {

    public interface Model {
        void queryActiveCommodities(String activityTypeId, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void showGoods(List<ActivityInformGoodsBean.DataBean> goods);
    }

    public interface Presenter {
        void queryActiveCommodities(String activityTypeId);
    }
}
