/*
 * Declares the view, model and presenter roles for the flash-sale session screen. The presenter
 * asks the model for sessions and hands the parsed reply to setVieBuyingScreening.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuying;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingSessionBean;

public class VieBuyingContract {
     interface View extends BaseView {
         void setVieBuyingScreening(VieBuyingSessionBean vieBuyingSessionBean);
     }
    interface Model{
        void getVieBuyingScreening(BasePresenter<VieBuyingContract.View>.MyStringCallBack myStringCallBack);
    }
    interface Presenter{
        void getVieBuyingScreening();
    }
}
