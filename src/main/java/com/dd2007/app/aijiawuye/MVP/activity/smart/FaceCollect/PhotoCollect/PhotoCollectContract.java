/*
 * Declares the face capture screen's model, view and presenter. The presenter forwards one of
 * three requests to the model: a new face, a replacement photo identified by photoId, or the
 * integral task report. The view learns through saveFaceIsTrue when a save or an update succeeded.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;

public class PhotoCollectContract {

    public interface Model {
        void saveFaceByApp(SaveFaceRequest request, BasePresenter<View>.MyStringCallBack callBack);

        void updateFacePhoto(String photoId, String filePath, BasePresenter<View>.MyStringCallBack callBack);

        void updateMarketIntegralSurvey(BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        /**
         * The face is stored (or the capture is over): back to the face home screen.
         */
        void saveFaceIsTrue();
    }

    public interface Presenter {
        void saveFaceByApp(SaveFaceRequest request);

        void updateFacePhoto(String photoId, String filePath);

        void updateMarketIntegralSurvey();
    }
}
