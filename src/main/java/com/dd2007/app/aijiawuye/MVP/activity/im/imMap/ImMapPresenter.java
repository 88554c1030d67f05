/*
 * Presenter for the map screen; it only creates its model with the same tag and has no other
 * calls.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.imMap;

import com.dd2007.app.aijiawuye.base.BasePresenter;

 public class ImMapPresenter extends BasePresenter<ImMapContract.View> implements ImMapContract.Presenter {
     private ImMapContract.Model mModel;

     public ImMapPresenter(String tag) {
         mModel = new ImMapModel(tag);
     }
 }
