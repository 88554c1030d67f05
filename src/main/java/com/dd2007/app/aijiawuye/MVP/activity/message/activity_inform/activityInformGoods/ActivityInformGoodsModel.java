/*
 * Sends the request that lists the goods of one activity type. It is a POST from the base model's
 * Cos builder with activityTypeId as its only added parameter, and the raw reply goes to the
 * presenter's callback, which parses it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.message.activity_inform.activityInformGoods;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ActivityInformGoodsModel extends BaseModel implements ActivityInformGoodsContract.Model {

    public ActivityInformGoodsModel(String className) {
        super(className);
    }

    @Override
    public void queryActiveCommodities(String activityTypeId, BasePresenter<ActivityInformGoodsContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.queryActiveCommodities)
                .addParams("activityTypeId", activityTypeId)
                .build()
                .execute(callBack);
    }
}
