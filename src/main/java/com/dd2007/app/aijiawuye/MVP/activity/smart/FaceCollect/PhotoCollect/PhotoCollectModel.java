/*
 * Sends the three face capture requests. saveFaceByApp and updateFacePhoto use the no-param POST
 * builder and attach a file built from a local path. The first sends the request's person and
 * house fields plus the current user's id; the second sends only the photoId.
 * updateMarketIntegralSurvey uses the Cos builder with a fixed ruleType and no file.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;

import java.io.File;

public class PhotoCollectModel extends BaseModel implements PhotoCollectContract.Model {

    public PhotoCollectModel(String className) {
        super(className);
    }

    @Override
    public void saveFaceByApp(SaveFaceRequest request, BasePresenter<PhotoCollectContract.View>.MyStringCallBack callBack) {
        // The same keys as updatePowerByApp, plus the photo itself.
        File file = new File(request.getPicture_file());
        // userId is taken from the application's current user, not from the request object.
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.Smart.FaceCollect.saveFaceByApp)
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
                .addFile("picture_file", file.getName(), file)
                .build()
                .execute(callBack);
    }

    @Override
    public void updateFacePhoto(String photoId, String filePath, BasePresenter<PhotoCollectContract.View>.MyStringCallBack callBack) {
        // The photo is sent under the key file, not picture_file as in saveFaceByApp.
        File file = new File(filePath);
        initBaseOkHttpNoParamPOST()
                .url(UrlStore.Smart.FaceCollect.updateFacePhoto)
                .addParams("photoId", photoId)
                .addFile("file", file.getName(), file)
                .build()
                .execute(callBack);
    }

    @Override
    public void updateMarketIntegralSurvey(BasePresenter<PhotoCollectContract.View>.MyStringCallBack callBack) {
        // Integral task 4: collect a face.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.updateMarketIntegralSurvey)
                .addParams("ruleType", "4")
                .build()
                .execute(callBack);
    }
}
