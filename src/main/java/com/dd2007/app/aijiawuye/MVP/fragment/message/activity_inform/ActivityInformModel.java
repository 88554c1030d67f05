/*
 * Sends the activity notice requests through BaseModel's request builders, passing parameters as
 * form values and handing each response to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message.activity_inform;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ActivityInformModel extends BaseModel implements ActivityInformContract.Model {

    public ActivityInformModel(String className) {
        super(className);

    }

    @Override
    public void setQueryActivityNotice(String pageNum, String pageSize, BasePresenter.MyStringCallBack myStringCallBack) {
        // pageNum and pageSize are sent unchanged as strings; the fragment always passes "10" as
        // the size.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.queryActivityNotice)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void setIsRead(String id, BasePresenter.MyStringCallBack myStringCallBack) {
        // The server identifies the notice by the messageId parameter.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.setIsRead)
                .addParams("messageId", id)
                .build()
                .execute(myStringCallBack);
    }
}
