/*
 * Sends the two face-collection queries as POST requests, each carrying the phone and user id of
 * the application-wide user, and hands each reply to the presenter's callback. The two methods
 * differ only in the endpoint they post to.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class FaceCollectHomeModel extends BaseModel implements FaceCollectHomeContract.Model {
    public FaceCollectHomeModel(String className) {
        super(className);
    }

    @Override
    public void queryAppFaceInfo(BasePresenter<FaceCollectHomeContract.View>.MyStringCallBack myStringCallBack) {
        // The phone and user id are read each time a request is built, not when the model is
        // created.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Smart.FaceCollect.queryAppFaceInfo)
                .addParams("mobile", BaseApplication.getUser_2().getPhone())
                .addParams("userId", BaseApplication.getUser_2().getUserId())
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryAppOtherFaceInfo(BasePresenter<FaceCollectHomeContract.View>.MyStringCallBack myStringCallBack) {
        // This request carries the same parameters as queryAppFaceInfo; only the endpoint differs.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Smart.FaceCollect.queryAppOtherFaceInfo)
                .addParams("mobile", BaseApplication.getUser_2().getPhone())
                .addParams("userId", BaseApplication.getUser_2().getUserId())
                .build()
                .execute(myStringCallBack);
    }
}
