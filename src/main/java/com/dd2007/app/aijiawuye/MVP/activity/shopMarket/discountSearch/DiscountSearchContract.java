/*
 * Declares the three roles of the discount search screen: the model sends a paged keyword query,
 * the presenter parses the reply, and the view receives the parsed response through setTbItem.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountSearch;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;

public class DiscountSearchContract {
    interface View extends BaseView {

        void setTbItem(TbItemResponse responseBody);
    }

    interface Presenter {

        /**
         * The model sends keyword as "q".
         */
        void getTbkMaterialOptional(int pageIndex,String keyword);
    }

    interface Model {

        void getTbkMaterialOptional(int pageIndex, String keyword, BasePresenter<DiscountSearchContract.View>.MyStringCallBack callBack);

    }
}
