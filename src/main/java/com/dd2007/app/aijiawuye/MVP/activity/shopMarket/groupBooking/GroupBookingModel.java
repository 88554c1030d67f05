/*
 * Builds and sends the form POST that fetches one page of group-buying items, handing the response
 * to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBooking;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 此类用途：社区拼团
 */
public class GroupBookingModel extends BaseModel implements GroupBookingContract.Model {
    public GroupBookingModel(String className) {
        super(className);
    }

    @Override
    public void getGroupBooking(String activityType, int pageNum, String keyWord, BasePresenter<GroupBookingContract.View>.MyStringCallBack myStringCallBack) {

        // Page size is fixed at 10, so page 3 covers items 21 to 30; the numbers are sent as
        // strings.
        PostFormBuilder postFormBuilder = initBaseOkHttpCosPOST()
                .url(UrlStore.Market.NewExclusive)
                .addParams("activityType", activityType)
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", 10 + "");
        // A null or empty keyword is left out of the form entirely rather than sent blank.
        if (!TextUtils.isEmpty(keyWord))
            postFormBuilder.addParams("keyWord", keyWord);
        postFormBuilder.build().execute(myStringCallBack);
    }


}
