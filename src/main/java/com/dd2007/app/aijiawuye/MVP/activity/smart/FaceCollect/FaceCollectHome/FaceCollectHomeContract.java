/*
 * Declares the three roles of the face-collection home screen: the model issues the two requests
 * into a presenter callback, the presenter starts them, and the view receives the parsed data for
 * the owner and for the other members.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

public class FaceCollectHomeContract  {
    public interface Model{
        void queryAppFaceInfo(BasePresenter<View>.MyStringCallBack myStringCallBack);
        void queryAppOtherFaceInfo(BasePresenter<View>.MyStringCallBack myStringCallBack);

    }
    public interface Presenter{
        void queryAppFaceInfo();
        void queryAppOtherFaceInfo();
    }
    public interface View extends BaseView{
        void showFaceInfo(FaceCollectResponse.DataBean dataBean);
        void showOtherFaceInfo(FaceCollectResponse.DataBean dataBean);
    }
}
