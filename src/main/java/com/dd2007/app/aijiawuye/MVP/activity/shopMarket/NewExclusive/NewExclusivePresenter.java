/*
 * Passes page requests to the model with a callback for each one. When a reply arrives, it hides
 * the progress bar, parses the JSON with Gson into NewExclusiveBean and passes the bean to the
 * view. The inherited DDStringCallBack methods are overridden with empty bodies.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewExclusiveBean;
import com.google.gson.Gson;

public class NewExclusivePresenter extends BasePresenter<NewExclusiveContract.View> implements NewExclusiveContract.Presenter, BasePresenter.DDStringCallBack {
    private NewExclusiveContract.Model mModel;

    /**
     * 构造方法
     *
     * @param className 类名
     */
    public NewExclusivePresenter(String className) {
        super(false);
        mModel = new NewExclusiveModel(className);
    }

    @Override
    public void onError(String userMsg, int logId, int responseCode) {

    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void getNewExclusive(String token, int pageNum, String searchName) {
        // A new callback per request lets each reply be handled by itself, with the view read
        // again when the reply arrives.
        mModel.getNewExclusive(token, pageNum, searchName, new MyStringCallBack() {
            @Override
            public void onResponse(String response2, int id){
                // Hides the progress bar before parsing, so it is hidden even when parsing gives
                // no bean.
                getView().hideProgressBar();
                NewExclusiveBean newExclusiveBean = new Gson().fromJson(response2, NewExclusiveBean.class);
                // Gson returns null for empty input, and in that case the view gets no update.
                if (newExclusiveBean==null){return;}
                getView().setNewExclusive(newExclusiveBean);

            }
        });
    }
}
