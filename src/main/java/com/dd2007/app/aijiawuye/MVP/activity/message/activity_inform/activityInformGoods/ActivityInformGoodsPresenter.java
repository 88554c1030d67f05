/*
 * Asks the model for an activity type's goods and turns the reply into view calls. The progress
 * bar is hidden first. A reply that fails to parse, or that carries a false state, shows an error,
 * and only a successful reply reaches showGoods with its data.
 */
package com.dd2007.app.aijiawuye.MVP.activity.message.activity_inform.activityInformGoods;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ActivityInformGoodsBean;

public class ActivityInformGoodsPresenter extends BasePresenter<ActivityInformGoodsContract.View> implements ActivityInformGoodsContract.Presenter {

    private ActivityInformGoodsContract.Model mModel;

    public ActivityInformGoodsPresenter(String className) {
        mModel = new ActivityInformGoodsModel(className);
    }

    @Override
    public void queryActiveCommodities(String activityTypeId) {
        mModel.queryActiveCommodities(activityTypeId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Hidden before parsing, so every parsed reply, good or bad, clears the bar.
                // Transport errors go to the base callback's onError, which is not overridden
                // here.
                getView().hideProgressBar();
                ActivityInformGoodsBean bean = BaseResult.parseToT(response, ActivityInformGoodsBean.class);
                if (bean == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (!bean.isState()) {
                    getView().showErrorMsg(bean.getMsg());
                    return;
                }
                getView().showGoods(bean.getData());
            }
        });
    }
}
