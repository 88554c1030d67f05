/*
 * Forwards each activity request to the model with a callback. The callback parses the response
 * with BaseResult.parseToT into the matching bean and hands it to the view. A null parse result
 * ends the callback silently, so the view gets no update for that response.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingRemindBean;

public class VieBuyingSearchPresenter extends BasePresenter<VieBuyingSearchContract.View> implements VieBuyingSearchContract.Presenter, BasePresenter.DDStringCallBack {

    public VieBuyingSearchContract.Model mModel;

    /**
     * The tag goes only to the model; the activity passes its ClassName.
     */
    public VieBuyingSearchPresenter(String tag) {
        mModel = new VieBuyingSearchModel(tag);
    }

    @Override
    public void getVieBuyingList(String start, String end, int pageIndex, String keyWord) {
        mModel.getVieBuyingList(start, end, pageIndex, keyWord, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The progress bar is hidden before parsing, so it is hidden even when parsing
                // gives null.
                getView().hideProgressBar();
                VieBuyingListBean bean = BaseResult.parseToT(response, VieBuyingListBean.class);
                if (bean == null) {
                    return;
                }
                getView().setVieBuyingListBean(bean);
            }
        });
    }

    @Override
    public void getVieBuyingRemind(String spuId, String isRemind) {
        mModel.getVieBuyingRemind(spuId, isRemind, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // In the reminder callback, each view call is guarded, so a response arriving with
                // no attached view is parsed but not shown.
                if (getView() != null) {
                    getView().hideProgressBar();
                }
                VieBuyingRemindBean bean = BaseResult.parseToT(response, VieBuyingRemindBean.class);
                if (bean == null) {
                    return;
                }
                if (getView() != null) {
                    getView().setVieBuyingRemind(bean);
                }
            }
        });
    }

    /**
     * These DDStringCallBack methods do nothing here; both requests above use their own
     * MyStringCallBack instances.
     */
    @Override
    public void onResponse(String result, int errorCode) {

    }

    @Override
    public void onError(String result, int errorCode, int resultErrorCode) {

    }
}
