package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PeopleDetails;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

/**
 * Groups the view, presenter and model roles of the face delete flow: the presenter passes a photo
 * ID to the model and reports success to the view through saveFaceIsTrue.
 */
public class PeopleDetailsContract {

    public interface View extends BaseView {

        //删除人脸成功
        void saveFaceIsTrue();
    }

    public interface Presenter {
        //删除人脸
        void deleteFaceByApp(String photoId);
    }

    public interface Model {

        //删除人脸
        void deleteFaceByApp(String photoId, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

}
