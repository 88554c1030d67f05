package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.select_receiving_area;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;

import java.util.List;

/**
 * Groups the interfaces through which the area picker's view, presenter and model talk to each
 * other.
 */
public class SelectReceivingAreaContract {

    interface View extends BaseView {

        void setAreaData(List<AreaDataBean> beans);

        /**
         * Receives the clicked parent with its children, so the view can treat an empty list as
         * the last level.
         */
        void setAreaData(AreaDataBean bean, List<AreaDataBean> beans);

        void addAreaData(AreaDataBean bean);

        void removeAreaData(int position);

    }

    interface Presenter {

        void getAreaData(String parentId);

        /**
         * Requests the children of the given area and passes that area back with the result.
         */
        void getAreaData(AreaDataBean bean);

    }

    interface Model {

        void getAreaData(String parentId, BasePresenter<View>.MyStringCallBack callBack);

    }

}
