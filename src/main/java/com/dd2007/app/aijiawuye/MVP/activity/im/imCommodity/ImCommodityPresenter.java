/*
 * Presenter for the commodity-sharing screen; it only builds its model with the same tag and has
 * no presenter calls yet.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.imCommodity;

import com.dd2007.app.aijiawuye.base.BasePresenter;

 public class ImCommodityPresenter extends BasePresenter<ImCommodityContract.View> implements ImCommodityContract.Presenter {
     private ImCommodityContract.Model mModel;

     public ImCommodityPresenter(String tag) {
         mModel = new ImCommodityModel(tag);
     }
 }
