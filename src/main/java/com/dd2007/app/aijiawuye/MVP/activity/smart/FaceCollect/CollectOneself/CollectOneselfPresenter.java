package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectOneself;

import com.dd2007.app.aijiawuye.base.BasePresenter;

/**
 * Presenter for the self-collection screen. It builds its model from the class name the activity
 * passes in createPresenter and declares no further methods.
 */
public class CollectOneselfPresenter extends BasePresenter<CollectOneselfContract.View> implements CollectOneselfContract.Presenter {

    private CollectOneselfContract.Model mModel;

    public CollectOneselfPresenter(String className) {
        mModel = new CollectOneselfModel(className);
    }
}
