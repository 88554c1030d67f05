/*
 * Asks the server whether the user has already applied to an event by POSTing only the event id,
 * and passes the raw response string unchanged to the callback; unlike the apply model, no
 * property or house id is added.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_into;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.callback.StringCallback;

public class WYEventInfoModel extends BaseModel implements WYEventInfoContract.Model {
    public WYEventInfoModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void userIsApply(String hdId, StringCallback callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.wy.isyibaoming)
                .addParams("hdId", hdId)
                .build()
                .execute(callback);
    }
}
