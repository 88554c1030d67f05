/*
 * Issues the points screen's five HTTP POST requests, one per contract method. Each builds a
 * request with the base class's builder, sets the endpoint from the store's market group, adds any
 * parameter and runs it asynchronously with the presenter's callback. The class name passed to the
 * constructor goes to the base model.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integral;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class IntegralShopModel extends BaseModel implements IntegralShopContract.Model {
    public IntegralShopModel(String className) {
        super(className);
    }

    @Override
    public void getUserIntehral(BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack) {
        BaseApplication.getUser_2();

        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getUserIntehral)
                .build()
                .execute(callBack);
    }

    //用户签到数据获取
    @Override
    public void getUserSignInData(BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack) {

        BaseApplication.getUser_2();

        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getUserSignInData)
                .build()
                .execute(callBack);
    }

    //获取任务列表
    @Override
    public void getUserIntehralTask(BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack) {
        BaseApplication.getUser_2();

        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getUserIntehralTask)
                .build()
                .execute(callBack);
    }

    //积分模块商品列表
    @Override
    public void appAueryItemsPreferential(String pageNum, BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack) {
        // Only the page number is added here; any other fields the endpoint needs come from the
        // base request builder.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.appAueryItemsPreferential)
                .addParams("pageNum", pageNum)
                .build()
                .execute(callBack);
    }

    //积分领取
    @Override
    public void addMarketIntegralDetail(String ruleType, BasePresenter<IntegralShopContract.View>.MyStringCallBack callBack) {

        // The rule type selects which reward is claimed; the screen sends a task's rule type, or
        // "5" for sign-in.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.addMarketIntegralDetail)
                .addParams("ruleType", ruleType)
                .build()
                .execute(callBack);

    }


}
