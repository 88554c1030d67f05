/*
 * Sends the update request from the activity's SaveFaceRequest as a form POST and hands the
 * response to the callback. The current user's id is added to every request.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.UpdateHouse;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;

public class UpdateHouseModel extends BaseModel implements UpdateHouseContract.Model {

    public UpdateHouseModel(String className) {
        super(className);
    }

    @Override
    public void updatePowerByApp(SaveFaceRequest request,BasePresenter<UpdateHouseContract.View>.MyStringCallBack back) {
        // Each comma-joined field from the request goes in as one form parameter;
        // getPicture_file() is sent under the name "photoId". The user id comes from
        // BaseApplication.getUser_2(), so a user must be stored there before this runs.
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.Smart.FaceCollect.updatePowerByApp)
                .addParams("userId", BaseApplication.getUser_2().getUserId())
                .addParams("names", request.getNames())
                .addParams("mobiles", request.getMobiles())
                .addParams("unitIds", request.getUnitIds())
                .addParams("homeNames", request.getHomeNames())
                .addParams("relationIds", request.getRelationIds())
                .addParams("personsigns", request.getPersonsigns())
                .addParams("houseIds", request.getHouseIds())
                .addParams("houseNames", request.getHouseNames())
                .addParams("wyCompanyIds", request.getWyCompanyIds())
                .addParams("photoId",request.getPicture_file())
                .build().execute(back);
    }
}
