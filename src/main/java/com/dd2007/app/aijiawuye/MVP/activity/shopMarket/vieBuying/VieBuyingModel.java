/*
 * Sends the flash-sale session request for VieBuyingPresenter. It posts to the market session URL
 * with the current user's mobile token and delivers the reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuying;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class VieBuyingModel extends BaseModel implements VieBuyingContract.Model{

    public VieBuyingModel(String ClassName) {
        super(ClassName);
    }

    @Override//限时抢购场次商品
    public void getVieBuyingScreening(BasePresenter<VieBuyingContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.DesenoPanicSession)
                .addParams("token", BaseApplication.getUser_2().getMobileToken())
                .build()
                .execute(myStringCallBack);
    }
}
