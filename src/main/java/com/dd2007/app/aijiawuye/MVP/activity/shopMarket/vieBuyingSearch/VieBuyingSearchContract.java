/*
 * Groups the three roles for the flash-sale search. The Model sends requests and hands raw
 * responses to a presenter callback. The Presenter is what the activity calls. The View receives
 * the parsed beans.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingRemindBean;

public class VieBuyingSearchContract {
    public interface Model {
        /**
         * Both Model methods deliver the response string through the BasePresenter callback passed
         * in, not through a return value.
         */
        void getVieBuyingList(String start, String end, int pageIndex, String keyWord, BasePresenter<View>.MyStringCallBack base);

        void getVieBuyingRemind(String spuId, String isRemind, BasePresenter<View>.MyStringCallBack base);
    }

    public interface View extends BaseView {
        void setVieBuyingListBean(VieBuyingListBean bean);
        void setVieBuyingRemind(VieBuyingRemindBean bean);
    }

    public interface Presenter {
        void getVieBuyingList(String start, String end, int pageIndex, String keyWord);
        void getVieBuyingRemind(String spuId, String isRemind);
    }
}
