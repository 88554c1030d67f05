/*
 * Sends the swipe-record screen's three paged record queries as form POSTs, and each reply goes to
 * the presenter's callback. The card-record query posts whatever map the caller built and signs
 * it. The recharge-record and super-screen queries build their parameters here, with a fixed page
 * size of 15.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.swipe_record;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class SwipeRecordModel extends BaseModel implements SwipeRecordContract.Model {


    public SwipeRecordModel(String activityName) {
        super(activityName);
    }


    @Override
    public void requestCardRecord(Map<String, String> map, BasePresenter.MyStringCallBack callBack) {
        // Parameters are copied from the caller's map one by one, so the signature below is
        // computed over the same set that is posted.
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.OneCardPass.queryCardRecord);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Concatenating with an empty string turns every key and value into text, so a null
            // value is posted as the text "null".
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        // The sign header is derived from the whole map, so the caller must add every parameter
        // before calling; an entry added later would change the posted form but not the signature.
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(map, "YOUR_SIGN_KEY"));
        postFormBuilder.build().execute(callBack);
    }

    @Override
    public void queryAppChargeRecord(int pageIndex, String account, BasePresenter<SwipeRecordContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpPOST().url(UrlStore.Smart.RechargeNew.queryAppChargeRecord)
                .addParams("cardNo", account)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "15")
                .build().execute(myStringCallBack);
    }


    @Override
    public void querySuperScreenCardRecord(int pageIndex, BasePresenter<SwipeRecordContract.View>.MyStringCallBack myStringCallBack) {
        // The phone number comes from the logged-in user object at call time, so this query needs
        // a user in BaseApplication before it runs.
        initBaseOkHttpCosPOST().url(UrlStore.OneCardPass.querySuperScreenCardRecord)
                .addParams("mobile", BaseApplication.getUser_2().getPhone())
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "15")
                .build().execute(myStringCallBack);
    }
}
