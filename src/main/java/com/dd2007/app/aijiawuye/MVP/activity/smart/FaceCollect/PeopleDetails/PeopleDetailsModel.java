/*
 * Sends the face delete request as an HTTP POST that carries the logged-in user's ID and the given
 * photo ID, then hands the raw response to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PeopleDetails;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class PeopleDetailsModel extends BaseModel implements PeopleDetailsContract.Model {

    public PeopleDetailsModel(String tag) {
        super(tag);
    }

    @Override
    public void deleteFaceByApp(String photoId, BasePresenter<PeopleDetailsContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.Smart.FaceCollect.deleteFaceByApp)
                .addParams("userId", BaseApplication.getUser_2().getUserId())
                .addParams("photoId", photoId)
                .build()
                .execute(myStringCallBack);
    }
}
