/*
 * Presenter that only creates an ImageShowModel from ClassName; it has no methods and makes no
 * calls on the model.
 */
package com.dd2007.app.aijiawuye.MVP.activity.ImageShow;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class ImageShowPresenter extends BasePresenter<ImageShowContract.View> implements ImageShowContract.Presenter {


    private ImageShowContract.Model mModel;


    public ImageShowPresenter(String ClassName) {
        mModel = new ImageShowModel(ClassName);
    }
}
