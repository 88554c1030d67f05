/*
 * Parses the property server's answers by hand, since both come back as bare JSON arrays: records
 * with Gson into a typed list, the phone with org.json. Each callback hides the progress bar
 * first, then hands either a result or an error text to the View.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ServiceRecordResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public class ServiceRecordPresenter extends BasePresenter<ServiceRecordContract.View> implements ServiceRecordContract.Presenter {

    private ServiceRecordContract.Model mModel;

    public ServiceRecordPresenter(String className) {
        mModel = new ServiceRecordModel(className);
    }

    @Override
    public void queryServiceRecord(String propertyId) {
        mModel.queryServiceRecord(propertyId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Hidden before parsing, so a parse error still leaves no spinner showing.
                getView().hideProgressBar();
                // The property server answers with a bare array of records.
                try {
                    List<ServiceRecordResponse> records = GsonUtils.getInstance().fromJson(response,
                            new TypeToken<List<ServiceRecordResponse>>() {
                            }.getType());
                    getView().showServiceRecord(records);
                } catch (JsonParseException e) {
                    getView().showErrorMsg("JSON解析异常");
                }
            }
        });
    }

    @Override
    public void findHousesPhone(String wyHouseId) {
        mModel.findHousesPhone(wyHouseId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Rows of [name, phone], as the home tab reads them.
                try {
                    // Example: [["A","123"]] gives row 0, ["A","123"], and its second cell, "123";
                    // an empty array or a row with one cell throws and gives the no-phone message.
                    getView().callPhone(new JSONArray(response).getJSONArray(0).getString(1));
                } catch (JSONException e) {
                    getView().showErrorMsg("该物业未设置手机号");
                }
            }
        });
    }
}
