/*
 * Declares the three roles in feedback submission. The view reacts to accepted text through
 * readyCommitPhoto, which receives the server's feedback id, and to a finished set of uploads
 * through commitSuccess. The presenter takes text and photo arrays, and the model issues the
 * requests. The model's commitPhoto takes an index and a request id, so each call uploads a single
 * file from the arrays.
 */
package com.dd2007.app.aijiawuye.MVP.activity.my.suggestions;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

import java.util.List;

public class SuggestionsContract {

    public interface View extends BaseView {

        void readyCommitPhoto(String backId);

        void commitSuccess();

    }

    public interface Presenter {

        /**
         * 上传意见文本信息
         *
         * @param opinion
         * @param phoneNum
         * @param photoUrlList
         */
        void commitSuggestion(String opinion, String phoneNum, List<String> photoUrlList);

        /**
         * 上传图片
         *
         * @param phoneArrayPath
         */
        void commitPhoto(String backId, String[] phoneArrayPath, String[] fileNameArray);

    }

    public interface Model {

        void commitSuggestion(String opinion, String phoneNum, List<String> photoUrlList, BasePresenter<SuggestionsContract.View>.MyStringCallBack back);

        void commitPhoto(int index, String backId, String[] phoneArrayPath, String[] fileNameArray, BasePresenter<SuggestionsContract.View>.MyStringCallBack back, int id);

    }


}
