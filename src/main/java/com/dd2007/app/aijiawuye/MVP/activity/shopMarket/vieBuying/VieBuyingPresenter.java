/*
 * Fetches flash-sale sessions through VieBuyingModel and passes them to the view. The anonymous
 * callback parses the reply with Gson into a VieBuyingSessionBean and calls setVieBuyingScreening
 * directly, without a state check or progress-bar handling.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuying;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingSessionBean;
import com.google.gson.Gson;

public class VieBuyingPresenter extends BasePresenter<VieBuyingContract.View> implements VieBuyingContract.Presenter,BasePresenter.DDStringCallBack {
        private VieBuyingContract.Model mModel;
    public VieBuyingPresenter(String ClassName) {
        super(false);
        mModel = new VieBuyingModel(ClassName);
    }

    @Override//限时抢购场次商品

    public void getVieBuyingScreening() {
        mModel.getVieBuyingScreening(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Parsing uses a new Gson instance rather than BaseResult.parseToT, so the bean
                // goes to the view however the reply's state reads.
                VieBuyingSessionBean vieBuyingSessionBean = new Gson().fromJson(response, VieBuyingSessionBean.class);
                getView().setVieBuyingScreening(vieBuyingSessionBean);
            }
        });
    }

    /**
     * Required by BasePresenter.DDStringCallBack; replies arrive through the anonymous callback
     * instead, so both methods are empty.
     */
    @Override
    public void onError(String str, int id, int code) {

    }

    @Override
    public void onResponse(String str, int code) {

    }
}
