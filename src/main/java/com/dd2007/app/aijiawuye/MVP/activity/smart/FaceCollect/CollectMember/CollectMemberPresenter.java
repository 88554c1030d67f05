package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectMember;

import com.dd2007.app.aijiawuye.base.BasePresenter;

/**
 * Presenter for the member-collection screen. It builds its model from the class name the activity
 * passes in createPresenter and declares no further methods.
 */
public class CollectMemberPresenter extends BasePresenter<CollectMemberContract.View> implements CollectMemberContract.Presenter {

    private CollectMemberContract.Model mModel;

    public CollectMemberPresenter(String className) {
        mModel = new CollectMemberModel(className);
    }
}
