/*
 * Groups the three layer interfaces for the shop list page. View receives parsed results,
 * Presenter accepts requests from the activity, and Model issues the network calls, reporting back
 * through a presenter callback. The list request has the same five string parameters on Presenter
 * and Model, with the callback added on Model.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.housekeeping;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopIconListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

public class HousekeepingContract {

    interface View extends BaseView {  //V层

        void getQueryShopIconList(QueryShopIconListBean bean);   //上部图标设置

        /**
         * Receives one page of shops; the implementer decides from its own page counter whether to
         * replace or append.
         */
        void getQueryShopHomeBusinessData(QueryShopListBean bean);

        void setUserAddress(UserAddressResponse.DataBean bean);

        void setTvDistance();
    }

    interface Presenter {  //P层

        void setQueryShopIconList();   //上部图标设置

        /**
         * All five values are strings, and pageNum is the page number as decimal text, for example
         * "2".
         */
        void getQueryShopHomeBusinessData(String userAreaId,String condition,String distance,String sales,String pageNum);

        void getUserAddress();  //获取用户地址/地址列表
    }

    interface Model {  //M层


        void setQueryShopIconList(BasePresenter.MyStringCallBack myStringCallBack);   //上部图标设置

        /**
         * userAreaId here also chooses which form of the request is sent.
         */
        void getQueryShopHomeBusinessData(String userAreaId,String condition,String distance,String sales,String pageNum,BasePresenter.MyStringCallBack myStringCallBack);

        void getUserAddress(BasePresenter.MyStringCallBack myStringCallBack);
    }



}
