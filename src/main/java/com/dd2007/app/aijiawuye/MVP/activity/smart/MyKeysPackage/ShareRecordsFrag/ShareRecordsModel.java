/*
 * Sends the screen's two share-record requests for the current user: a GET for one page of records
 * and a POST form that changes one record. Each builds a map from SignUtils.getMapParams and adds
 * its fields. It copies every entry into the request, signs that same map into a sign header, and
 * executes with the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class ShareRecordsModel extends BaseModel implements ShareRecordsContract.Model {
    public ShareRecordsModel(String className) {
        super(className);
    }

    @Override
    public void queryShareReocrd(int pageIndex, BasePresenter<ShareRecordsContract.View>.MyStringCallBack callBack) {
        UserBean user = BaseApplication.getUser_2();

        GetBuilder builder = initBaseOkHttpNoParamGET()
                .url(UrlStore.Smart.DoorNew2.queryShareReocrd);

        Map<String, String> map = SignUtils.getMapParams();
        map.put("userId", user.getUserId());
        map.put("pageIndex", pageIndex + "");
        // Pages hold 20 records. pageIndex goes out as text, so 3 becomes "3".
        map.put("pageSize", "20");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Appending an empty string turns a null value into the text null instead of throwing.
            builder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // 添加签名
        String sign = SignUtils.generateSignature(map, "SIGN_KEY_PLACEHOLDER");
        builder.addHeader("sign", sign);
        builder.build()
                .execute(callBack);
    }

    @Override
    public void updateShareReocrd(MyKayShareInfoBean bean, int type, BasePresenter<ShareRecordsContract.View>.MyStringCallBack callBack) {
        UserBean user = BaseApplication.getUser_2();

        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.Smart.DoorNew2.updateShareReocrd);

        Map<String, String> map = SignUtils.getMapParams();
        map.put("userId", user.getUserId());
        // recordId and startTime come from the record chosen in the list. type is the fragment's
        // value, 2 for a deletion.
        map.put("recordId", bean.getId());
        map.put("type", type + "");
        map.put("startTime", bean.getStartTime());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // 添加签名
        String sign = SignUtils.generateSignature(map, "SIGN_KEY_PLACEHOLDER");
        builder.addHeader("sign", sign);
        builder.build()
                .execute(callBack);
    }
}
