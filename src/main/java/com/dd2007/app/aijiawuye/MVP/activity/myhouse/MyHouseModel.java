/*
 * Performs the my-house network calls, each as an HTTP form POST built on BaseModel helpers, and
 * also saves the fetched home list locally. Most methods add their form fields and hand the given
 * callback to execute, so the response goes straight to the presenter. The property-list and
 * tenement requests start from a builder without base parameters. They sign their whole parameter
 * map with SignUtils and send that signature as a "sign" header.
 */
package com.dd2007.app.aijiawuye.MVP.activity.myhouse;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyHouseModel extends BaseModel implements MyHouseContract.Model {

    public MyHouseModel(String className) {
        super(className);
    }

    @Override
    public void findHome(BasePresenter<MyHouseContract.View>.MyStringCallBack callBack) {
        // No extra form fields are added; the request carries only what initBaseOkHttpPOST
        // supplies.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.InfoByMobile)
                .build()
                .execute(callBack);
    }

    @Override
    public void saveHomeList(List<UserHomeBean.DataBean> dataList) {
        ORMUtils.saveHomeList(dataList);
        if (TextUtils.isEmpty(DDSP.getSelectHomeId())) {
            DDSP.setSelectHomeId(dataList.get(0).getId());
            DDSP.setSelectHouseId(dataList.get(0).getHouseId());
        }
    }

    @Override
    public void getAddFamilyEWM(UserHomeBean.DataBean homeDetailBean, BasePresenter<MyHouseContract.View>.MyStringCallBack
            callBack, int id) {
        // The builder is cast to PostFormBuilder so that the request id can be set. The presenter
        // passes id 0, which matches the case in its onResponse.
        PostFormBuilder builder = (PostFormBuilder) initBaseOkHttpPOST().url(UrlStore.UserCenter.getAddFamilyEWM)
                .addParams("sign", "ownerMember")
                .addParams("wyUrl", homeDetailBean.getWycompanyUrl())
                .addParams("propertyId", homeDetailBean.getPropertyId())
                .addParams("houseId", homeDetailBean.getHouseId())
                .addParams("wyCompanyId", homeDetailBean.getWycompanyId())
                .id(id);
        builder.build().execute(callBack);
    }

    @Override
    public void getAddTenantEWM(UserHomeBean.DataBean homeDetailBean, BasePresenter<MyHouseContract.View>.MyStringCallBack
            callBack, int id) {
        // Posts to the same endpoint as the add-family request; only the "sign" field differs,
        // "tenant" instead of "ownerMember".
        PostFormBuilder builder = (PostFormBuilder) initBaseOkHttpPOST().url(UrlStore.UserCenter.getAddFamilyEWM)
                .addParams("sign", "tenant")
                .addParams("wyUrl", homeDetailBean.getWycompanyUrl())
                .addParams("propertyId", homeDetailBean.getPropertyId())
                .addParams("houseId", homeDetailBean.getHouseId())
                .addParams("wyCompanyId", homeDetailBean.getWycompanyId())
                .id(id);
        builder.build().execute(callBack);
    }

    @Override
    public void getOperatorId(String houseId, BasePresenter<MyHouseContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST().url(UrlStore.regula.getOperatorId).addParams("houseId", houseId).build().execute(callBack);
    }

    @Override
    public void queryPropetyList(String id, BasePresenter.MyStringCallBack callBack) {
        String myPhone = BaseApplication.getUser_2().getPhone();
        // Uses the builder without base parameters, so the form body holds exactly the entries of
        // the signed map below.
        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.queryPropetyList);
        Map<String, String> mapParams = SignUtils.getMapParams();
        mapParams.put("mobile", myPhone);
        mapParams.put("appType", "AJWY");
        // The id field is sent only when it is non-empty, so a null or empty id queries without
        // it.
        if (!TextUtils.isEmpty(id))
            mapParams.put("id", id);
        Set<Map.Entry<String, String>> entrySet = mapParams.entrySet();
        for (Map.Entry<String, String> entry : entrySet){
            builder.addParams(entry.getKey(), entry.getValue());
        }

        // The signature is computed over the same map whose entries were just added to the form,
        // so header and body describe identical parameters.
        builder.addHeader("sign", SignUtils.generateSignature(mapParams, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(callBack);
    }

    @Override
    public void getTenements(Map<String, String> params, BasePresenter.MyStringCallBack callBack) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.getTenements);
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet){
            builder.addParams(entry.getKey(), entry.getValue());
        }
        // The caller's map is sent and signed unchanged, so any common parameters must already be
        // in it.
        builder.addHeader("sign", SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(callBack);
    }
}
