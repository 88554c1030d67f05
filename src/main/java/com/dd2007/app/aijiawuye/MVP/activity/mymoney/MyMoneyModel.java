/*
 * Sends the two balance requests for the current user as signed POST forms. Each method starts
 * from SignUtils.getMapParams(), adds its own fields, copies every entry into the form and then
 * signs that same map, sending the result as the sign header. The signature therefore covers
 * exactly the fields that were sent, so a field added to the form after the signing step would go
 * out unsigned. The callback passed in receives the raw response.
 */
package com.dd2007.app.aijiawuye.MVP.activity.mymoney;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MyMoneyModel extends BaseModel implements MyMoneyContract.Model {


    public MyMoneyModel(String tag) {
        super(tag);
    }

    /*查询余额*/
    @Override
    public void queryUserMoneyAndScore(BasePresenter<MyMoneyContract.View>.MyStringCallBack stringCallBack) {
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.payNew.queryAppBalance);
        Map<String, String> mapParam = SignUtils.getMapParams();
        mapParam.put("userId", BaseApplication.getUser_2().getUserId());
        mapParam.put("appType", "AJWY");
        for (Map.Entry<String, String> entry : mapParam.entrySet()) {
            // Concatenating with an empty string turns a null key or value into the text null
            // rather than failing.
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        String sign = SignUtils.generateSignature(mapParam, "SIGN_KEY_PLACEHOLDER");
        postFormBuilder.addHeader("sign", sign);
        postFormBuilder.build().execute(stringCallBack);
    }

    /*查询用户余额变动记录*/
    @Override
    public void queryOwnerDealRecord(int pageIndex,String cate, BasePresenter<MyMoneyContract.View>.MyStringCallBack stringCallBack) {
        PostFormBuilder postFormBuilder = initBaseOkHttpNoParamPOST().url(UrlStore.payNew.queryUserBalanceRecord);
        Map<String, String> mapParam = SignUtils.getMapParams();
        mapParam.put("userId", BaseApplication.getUser_2().getUserId());
        mapParam.put("type", cate); // 0充值；1返现；2消费；3推荐奖励；4物业缴费；5订单定金；6议价尾款；空为全部
        mapParam.put("pageIndex", pageIndex + "");
        // Page size is fixed at 10, the same value as PAGE_SIZE in MyMoneyActivity.
        mapParam.put("pageSize", 10 + "");
        for (Map.Entry<String, String> entry : mapParam.entrySet()) {
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        String sign = SignUtils.generateSignature(mapParam, "SIGN_KEY_PLACEHOLDER");
        postFormBuilder.addHeader("sign", sign);
        postFormBuilder.build().execute(stringCallBack);
    }
}
