/*
 * Groups the presenter, model and view interfaces for the vote list. The model sends the request
 * with a presenter-owned callback, and the view receives the parsed votes plus a type list indexed
 * like them.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteResponse;

import java.util.List;

public class VoteContract {

    public interface Presenter {
        void getVoteList();
    }

    public interface Model {
        /**
         * MyStringCallBack is an inner class of BasePresenter, so each instance belongs to a
         * presenter.
         */
        void getVoteList(BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void setVoteList(List<VoteResponse> voteBeans, List<Integer> typeList);
    }
}
