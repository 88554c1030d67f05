/*
 * MVP contract for the coupon page. The Model sends the three requests with a presenter callback.
 * The Presenter exposes the same three calls without callbacks. The View receives the parsed group
 * list and one item page for each section.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountHome;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemGroupResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;

import java.util.List;

public class DiscountHomeContract {

    interface Model {
        void getTbItemGroup(BasePresenter<View>.MyStringCallBack back);
        /**
         * pageNo starts at 1, as the activity sends it; the TM and XH variants differ only in the
         * page size the model sends.
         */
        void getTbItemInfoTM(String favoritesId,int pageNo,BasePresenter<View>.MyStringCallBack back);
        void getTbItemInfoXH(String favoritesId,int pageNo,BasePresenter<View>.MyStringCallBack back);
    }

    interface View extends BaseView {
        void setTbItemGroue(List<TbItemGroupResponse.DataBean> list);
        void setTbItemTM(TbItemResponse tbItemResponse);
        void setTbItemXH(TbItemResponse tbItemResponse);
    }

    interface Presenter {
        void getTbItemGroup();
        void getTbItemInfoTM(String favoritesId,int pageNo);
        void getTbItemInfoXH(String favoritesId,int pageNo);
    }

}
