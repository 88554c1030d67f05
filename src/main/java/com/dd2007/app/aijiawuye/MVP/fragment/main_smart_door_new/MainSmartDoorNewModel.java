/*
 * Builds and sends the door page's HTTP requests through BaseModel's okhttp builders and delivers
 * each response to the given presenter callback. The guard-query and open-record requests add
 * their parameters plus a sign header computed over the same map. The ad report sends the current
 * house id without a signature.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_door_new;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MainSmartDoorNewModel extends BaseModel implements MainSmartDoorNewContract.Model {

    public MainSmartDoorNewModel(String className) {
        super(className);
    }

    @Override
    public void appQueryGuard(BasePresenter<MainSmartDoorNewContract.View>.MyStringCallBack myStringCallBack) {
        GetBuilder getBuilder = initBaseOkHttpNoParamGET();
        getBuilder.url(UrlStore.Smart.DoorNew2.appQueryGuard);

        // mobile and appType go into the map before signing, so the signature covers every
        // parameter sent; a value added only to the builder would not be signed.
        Map<String, String> map = SignUtils.getMapParams();
        String phone = BaseApplication.getUser_2().getPhone();
        map.put("mobile", phone);
        map.put("appType", "AJWY");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // String concatenation turns a null key or value into the text "null" instead of
            // throwing.
            getBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        getBuilder.addHeader("sign", SignUtils.generateSignature(map, "SIGN_KEY_PLACEHOLDER"));
        getBuilder.build().execute(myStringCallBack);
    }

    @Override
    public void addOpenRecord(Map<String, String> map, BasePresenter<MainSmartDoorNewContract.View>.MyStringCallBack myStringCallBack) {
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST();
        postFormBuilder.url(UrlStore.Smart.DoorNew2.addOpenRecord);
        // The caller's map is sent unchanged as form fields and is signed as a whole.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        postFormBuilder.addHeader("sign", SignUtils.generateSignature(map, "SIGN_KEY_PLACEHOLDER"));
        postFormBuilder.build().execute(myStringCallBack);
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type, BasePresenter<MainSmartDoorNewContract.View>.MyStringCallBack myStringCallBack) {
        // houseId comes from the current home detail held by BaseApplication.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        initBaseOkHttpCosPOST()
                .url(UrlStore.Adbasicset.addPalyAndConsumptionByApp)
                .addParams("houseId", homeDetailBean.getHouseId())
                .addParams("putOfRecordId", putOfRecordId)
                .addParams("type", type)
                .build()
                .execute(myStringCallBack);
    }

}
