/*
 * Sends the notice-list request as a POST to UrlStore.wy.findAllgg, with the home's building ID as
 * the buildId parameter. The raw response goes to the callback the presenter supplies, and the
 * request builder comes from BaseModel's initBaseOkHttpPOST.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

public class WYNoticeModel extends BaseModel implements WYNoticeContract.Model {
    public WYNoticeModel(String className) {
        super(className);
    }

    @Override
    public void findAllgg(UserHomeBean.DataBean bean, BasePresenter<WYNoticeContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.wy.findAllgg)
                .addParams("buildId",bean.getBuildingId())
                .build()
                .execute(callBack);
    }
}
