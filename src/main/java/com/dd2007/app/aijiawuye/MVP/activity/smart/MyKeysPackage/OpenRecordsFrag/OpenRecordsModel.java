/*
 * Sends the three paged record requests for the current user's phone number and hands each reply
 * to the presenter's callback. The open-record query is a signed GET with 20 items per page. The
 * super-screen and call-record queries are POSTs with pageNum and 10 items per page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Map;

public class OpenRecordsModel extends BaseModel implements OpenRecordsContract.Model {
    public OpenRecordsModel(String className) {
        super(className);
    }


    @Override
    public void appQueryOpenRecord(int pageIndex, BasePresenter<OpenRecordsContract.View>.MyStringCallBack CallBack) {
        // The user's phone is read without a null check, so a user has to be set before any query
        // runs.
        UserBean user = BaseApplication.getUser_2();
        GetBuilder builder = initBaseOkHttpNoParamGET().url(UrlStore.Smart.DoorNew2.appQueryOpenRecord);
        // The signature covers exactly the entries in this map, so every request parameter has to
        // be put here before generateSignature runs.
        Map<String, String> params = SignUtils.getMapParams();
        params.put("mobile", user.getPhone());
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        // Each map entry becomes a query parameter. The string concatenation turns a null key or
        // value into the text "null" instead of failing.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        builder.addHeader("sign", SignUtils.generateSignature(params, "YOUR_SIGN_KEY"));
        builder.build().execute(CallBack);
    }

    @Override
    public void querySuperScreenAllOpenRecord(int pageIndex, BasePresenter<OpenRecordsContract.View>.MyStringCallBack CallBack) {
        UserBean user = BaseApplication.getUser_2();
        // Unlike the GET query, this request adds no sign header and sends the page as pageNum.
        initBaseOkHttpCosPOST().url(UrlStore.Smart.DoorNew2.querySuperScreenAllOpenRecord)
                .addParams("pageNum", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("mobile",user.getPhone())
                .build().execute(CallBack);
    }

    @Override
    public void queryCallRecord(int pageIndex, BasePresenter<OpenRecordsContract.View>.MyStringCallBack CallBack) {
        UserBean user = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST().url(UrlStore.Smart.DoorNew2.queryCallRecord)
                .addParams("pageNum", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("mobile",user.getPhone())
                .build().execute(CallBack);
    }
}
