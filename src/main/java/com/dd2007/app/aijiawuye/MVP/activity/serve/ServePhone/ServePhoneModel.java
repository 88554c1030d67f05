/*
 * Posts the phone code as the code parameter to the service phone address through the base POST
 * builder. The raw reply goes to the presenter's callback, which parses it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.serve.ServePhone;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ServePhoneModel extends BaseModel implements ServePhoneContract.Model {

    public ServePhoneModel(String className) {
        super(className);
    }

    @Override
    public void getPhoneList(String phoneCode, BasePresenter<ServePhoneContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.regula.getServicePhone)
                .addParams("code", phoneCode)
                .build()
                .execute(callBack);
    }
}
