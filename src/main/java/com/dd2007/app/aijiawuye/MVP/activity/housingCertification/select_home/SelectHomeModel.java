/*
 * Sends the home-selection requests as form POSTs whose replies go to the presenter's callback.
 * The list, confirm and authentication requests follow one pattern: add appType to the parameters,
 * send every non-empty entry as a form field, and put a signature computed from the map into the
 * sign header. The image upload and the points update use other base builders and send no
 * signature. The upload posts to a path under the service address that the room confirmation
 * returned.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_home;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectHomeModel extends BaseModel implements SelectHomeContract.Model {

    public SelectHomeModel(String className) {
        super(className);
    }

    @Override
    public void authentication(Map<String, String> params, BasePresenter.MyStringCallBack callback) {
        // The caller's map is used directly, so appType is added to the presenter's map as well.
        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.authentication);
        //先将appType添加进请求参数Map
        params.put("appType", "AJWY");
        // Empty and null values are left out of the form, but the signature is computed from the
        // whole map, the same one these fields come from.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue()))
                builder.addParams(entry.getKey(), entry.getValue());
        }
        //追加sign
        builder.addHeader("sign", SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER"));
        //发送请求
        builder.build().execute(callback);
    }

    @Override
    public void getBuildingList(String houseId, BasePresenter.MyStringCallBack callback) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.getBuildingList);
        // The house id and appType go into a map so that the same entries feed both the signature
        // and the form fields.
        Map<String, String> params = new HashMap<>(1);
        params.put("houseId", houseId);
        params.put("appType", "AJWY");
        String sign = SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue()))
                builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", sign);
        builder.build().execute(callback);
    }

    @Override
    public void getUnitList(String houseId, String buildingId, BasePresenter.MyStringCallBack callback) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.getUnintList);
        Map<String, String> params = new HashMap<>(1);
        params.put("houseId", houseId);
        params.put("buildingId", buildingId);
        params.put("appType", "AJWY");
        String sign = SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue()))
                builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", sign);
        builder.build().execute(callback);
    }

    @Override
    public void getFloorList(String houseId, String unitId, BasePresenter.MyStringCallBack callback) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.getFloorList);
        Map<String, String> params = new HashMap<>(1);
        params.put("houseId", houseId);
        // The key is sent as unintId, the spelling the confirm parameters also use.
        params.put("unintId", unitId);
        params.put("appType", "AJWY");
        String sign = SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue()))
                builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", sign);
        builder.build().execute(callback);
    }

    @Override
    public void getRomeList(String houseId, String floorId, BasePresenter.MyStringCallBack callback) {
        PostFormBuilder builder = initBaseOkHttpNoParamPOST()
                .url(UrlStore.House.getHomeList);
        Map<String, String> params = new HashMap<>(1);
        // The puts are placed in another order here, but a HashMap's iteration order does not
        // depend on insertion order.
        params.put("appType", "AJWY");
        params.put("houseId", houseId);
        params.put("floorId", floorId);
        String sign = SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue()))
                builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", sign);
        builder.build().execute(callback);
    }

    @Override
    public void confirmRoom(Map<String, String> params, BasePresenter.MyStringCallBack callback) {
        // The activity builds a fresh map for each call, so adding appType here does not carry
        // over into later requests.
        PostFormBuilder builder = initBaseOkHttpNoParamPOST().url(UrlStore.House.confirmRoom);
        params.put("appType", "AJWY");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue()))
                builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", SignUtils.generateSignature(params, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(callback);
    }

    @Override
    public void uploadImages(String wyUrl, List<String> imagePaths, BasePresenter.MyStringCallBack callback) {
        // The table id is the current time in milliseconds as text, so each upload call sends a
        // different value.
        PostFormBuilder builder = initBaseOkHttpPOST().url(wyUrl + UrlStore.House.uploadImages)
                .addParams("tableId", System.currentTimeMillis() + "")
                .addParams("moduleSign", "customerRelation")
                .addParams("moduleId", "customerRelation");
        for (String imagePath : imagePaths) {
            // The file name is the last path segment: "/sdcard/DCIM/a.jpg" splits into "",
            // "sdcard", "DCIM", "a.jpg" and is sent as "a.jpg". A path of just "/" splits into an
            // empty array and is skipped. Every file is posted under the same part name, "file".
            String[] split = imagePath.split("/");
            if (split.length > 0) {
                builder.addFile("file", split[split.length - 1], new File(imagePath));
            }
        }
        builder.build().execute(callback);
    }

    @Override
    public void updateMarketIntegralSurvey(BasePresenter.MyStringCallBack callback) {
        // Posts a single fixed ruleType; its result goes to the presenter's callback like the
        // other requests.
        PostFormBuilder postFormBuilder = initBaseOkHttpCosPOST()
                .url(UrlStore.Market.updateMarketIntegralSurvey)
                .addParams("ruleType", "6");
        postFormBuilder.build().execute(callback);
    }
}
