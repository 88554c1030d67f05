/*
 * Drives the two-stage submit. commitSuggestion posts the text and, when the reply's message ends
 * in "ok", passes the returned data string to the view as the feedback id. commitPhoto stores the
 * id and photo arrays in fields, resets index to 0 and uploads the first file with request id 1.
 * onResponse handles each id-1 reply by advancing index and uploading the next file, and calls
 * commitSuccess once all files are sent. Uploads therefore run one after another, and a rejected
 * reply ends the chain.
 */
package com.dd2007.app.aijiawuye.MVP.activity.my.suggestions;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.SuggestionBean;

import java.util.List;

public class SuggestionsPresenter extends BasePresenter<SuggestionsContract.View> implements SuggestionsContract.Presenter, BasePresenter.DDStringCallBack {

    private SuggestionsContract.Model mModel;

    public SuggestionsPresenter(String className) {
        mModel = new SuggestionsModel(className);
    }

    @Override
    public void commitSuggestion(String opinion, String phoneNum, List<String> photoUrlList) {

        BasePresenter<SuggestionsContract.View>.MyStringCallBack back = new BasePresenter<SuggestionsContract.View>.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                SuggestionBean dataBean = BaseResult.parseToT(response, SuggestionBean.class);
                if (dataBean == null) {
                    return;
                }
                // An unparseable reply, or any other message, leaves the screen open with nothing
                // shown.
                if (dataBean.getMsg().endsWith("ok")) {
                    /**
                     * 提交好意见 准备提交图片
                     */
                    getView().readyCommitPhoto(dataBean.getData());
                }
            }

        };
        mModel.commitSuggestion(opinion, phoneNum, photoUrlList, back);
    }


    /**
     * Upload state shared between commitPhoto and onResponse; each new commitPhoto call restarts
     * it from index 0.
     */
    private String backId;
    private String[] photoArrayPath, fileNameArray;
    private int index, maxLength;

    @Override
    public void commitPhoto(String backId, String[] phoneArrayPath, String[] fileNameArray) {
        this.backId = backId;
        maxLength = phoneArrayPath.length;
        this.photoArrayPath = phoneArrayPath;
        this.fileNameArray = fileNameArray;
        index = 0;
        MyStringCallBack myStringCallBack = new MyStringCallBack();
        mModel.commitPhoto(index, backId, phoneArrayPath, fileNameArray, myStringCallBack, 1);

    }

    @Override
    public void onResponse(String response, int id) {
        if (id == 1) {
            BaseResult result = BaseResult.parseToT(response, BaseResult.class);
            if (result == null) {
                return;
            }
            // A rejected upload shows the server's message and returns, so later files are not
            // sent.
            if (!result.isState()) {
                getView().showMsg("" + result.getMsg());
                return;
            }
            index++;

            // With three photos, the first two replies raise index to 1 and 2, each starting the
            // next upload. The third reply makes index 3, equal to maxLength, so the view is told
            // to finish.
            if (index < maxLength) {
                mModel.commitPhoto(index, backId, photoArrayPath, fileNameArray, new MyStringCallBack(), 1);
            } else {
                getView().commitSuccess();
            }

        }
    }

    @Override
    public void onError(String error, int id, int statusCode) {

    }
}
