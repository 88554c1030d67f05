/*
 * Runs the cancel-association request through the model and turns the string response into a call
 * on the view. The response is parsed as a BaseResult. A parse failure shows an error message;
 * otherwise the progress bar is hidden and the result's state and message go to
 * relationCancelStauts.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.card_manager;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;

import okhttp3.Call;

public class CardManagerPresenter extends BasePresenter<CardManagerContract.View> implements CardManagerContract.Presenter {

    private CardManagerContract.Model model;

    public CardManagerPresenter(String ClassName) {
        model = new CardManagerModel(ClassName);
    }

    @Override
    public void relationCancel(String cardNo) {
        model.relationCancel(cardNo, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The view may have detached while the request was in flight; in that case the
                // response is dropped.
                if (getView() == null)return;
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                // A null parse result stops here with an error message, and relationCancelStauts
                // is not called.
                if (baseResult == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }

                getView().hideProgressBar();
                getView().relationCancelStauts(baseResult.isState(), baseResult.getMsg());
            }
        });
    }
}
