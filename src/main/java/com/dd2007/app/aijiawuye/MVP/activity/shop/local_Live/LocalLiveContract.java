/*
 * Declares the three roles of the local-life screen. The presenter asks for the shop list, the
 * icon list and the category list, the model sends those requests with a shared callback type, and
 * the view receives the parsed beans.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.local_Live;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopIconListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;

public class LocalLiveContract {
    interface View extends BaseView {
        void getQueryShopLocalLifeData(QueryShopListBean queryHomeBusinessDataBean);

        void getQueryShopIconList(QueryShopIconListBean queryShopIconListBean);

        void getGetCategory(ShopCategoryBean shopCategoryBean);
    }

    interface Presenter {
        void setQueryShopLocalLifeData(String location, String categoryId, String condition, String type, String pageNum, String pageSize);
        void setQueryShopIconList();
        void setGetCategory();
    }

    interface Model {
        /**
         * Takes six strings, then a callback. The implementing model reads these positions as
         * location, category id, condition, type, page number and page size, so callers must pass
         * them in that order.
         */
        void setQueryShopLocalLifeData(String type, String categoryId, String cityCode, String longitude, String latitude, String area, BasePresenter.MyStringCallBack back);
        void setQueryShopIconList( BasePresenter.MyStringCallBack back);
        void setGetCategory( BasePresenter.MyStringCallBack back);
    }
}
