/*
 * Posts the vote-list request for the current home and hands the raw response string to the
 * supplied callback. houseId and propertyId come from BaseApplication's home detail bean.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class VoteModel extends BaseModel implements VoteContract.Model {

    public VoteModel(String cName) {
        super(cName);
    }

    @Override
    public void getVoteList(BasePresenter<VoteContract.View>.MyStringCallBack callBack) {
        // getHomeDetailBean() must be set before this call. Both ids are read when the request is
        // built, so a change of home affects the next fetch.
        initBaseOkHttpPOST()
                .url(UrlStore.wy.findAllwxToupiao1)
                .addParams("houseId", BaseApplication.getHomeDetailBean().getWyHouseId())
                .addParams("propertyId", BaseApplication.getHomeDetailBean().getPropertyId())
                .build()
                .execute(callBack);

    }
}
