/*
 * Sends the two member requests. insertMemberByQrCode makes a signed GET to the URL from the QR
 * code, with the name and the user's phone appended. affirmMember POSTs the QR data fields and
 * user details to a user-center endpoint. Both hand the response to the given callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.affirm_member;

import android.net.Uri;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AddMemberEWMsResponse;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.HashMap;
import java.util.Map;

public class AffirmMemberModel extends BaseModel implements AffirmMemberContract.Model {
    public AffirmMemberModel(String className) {
        super(className);
    }

    @Override
    public void insertMemberByQrCode(String zhsqUrl, String name, BasePresenter<AffirmMemberContract.View>.MyStringCallBack myStringCallBack) {
        // The piece after the first "=" becomes codeId. For example, "host/path?codeId=abc" splits
        // into ["host/path?codeId", "abc"], giving "abc". With no "=", split[1] throws.
        String[] split = zhsqUrl.split("=");
        // the name is user input, so it is encoded before going into the query string
        String url = zhsqUrl+ "&name=" + Uri.encode(name) + "&mobile=" + BaseApplication.getUser_2().getPhone();

        // zhsqUrl is assumed to already carry a query string, since the extra parameters are
        // appended with "&".
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        // The headers carry the session uid as a cookie and an app identifier. mobileToken is
        // added only when a user object exists.
        getBuilder.addHeader("Cookie", "uid=" +BaseApplication.getUid());
        getBuilder.addHeader("app", "dianshenghuoapp");
        getBuilder.addHeader("cross", "application/json; charset=utf-8");
        if(BaseApplication.getUser_2() != null)
            getBuilder.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
        // The signature covers the raw name, the mobile and codeId, not the encoded values placed
        // in the URL.
        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        map.put("mobile", BaseApplication.getUser_2().getPhone());
        map.put("codeId",split[1]);
        // The sign header carries the signature that SignUtils computes over this map.
        String signature = SignUtils.generateSignature(map, "YOUR_SIGN_KEY");
        getBuilder.addHeader("sign",signature);

        getBuilder.build().execute(myStringCallBack);
    }

    @Override
    public void affirmMember(AddMemberEWMsResponse.DataBean ewmData, String name, BasePresenter<AffirmMemberContract.View>.MyStringCallBack myStringCallBack) {
        // This POST starts from initBaseOkHttpPOST. Its sign parameter is copied from the QR data
        // rather than computed here.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.addmemberOrtenant)
                .addParams("phone", ewmData.getPhone())
                .addParams("name", name)
                .addParams("mobile",BaseApplication.getUser_2().getPhone())
                .addParams("propertyId", ewmData.getPropertyId())
                .addParams("wyUrl",ewmData.getWyUrl())
                .addParams("houseId",ewmData.getHouseId())
                .addParams("wyCompanyId",ewmData.getWyCompanyId())
                .addParams("sign",ewmData.getSign())
                .addParams("sex", BaseApplication.getUser_2().getSex())
                .build().execute(myStringCallBack);
    }
}
