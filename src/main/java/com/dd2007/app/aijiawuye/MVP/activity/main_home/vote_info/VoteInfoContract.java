/*
 * Declares the presenter, model and view interfaces for the vote detail screen. The presenter
 * loads details and submits a vote, and the model sends both requests. The view receives the
 * details and switches between the join panel and the result panel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote_info;

import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.callback.VoteInfoCallback;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteInfoResponse;
import com.zhy.http.okhttp.callback.StringCallback;

public class VoteInfoContract {

    public interface Presenter {
        /**
         * voteType carries the state code the detail screen received, or 4 after voteIsTrue.
         */
        void getVoteInfo(String id, int voteType);

        void joinVote(String id, String vstate);
    }

    public interface Model {
        void getVoteInfo(String id, VoteInfoCallback callBack);

        /**
         * VoteInfoActivity passes one of its vstates labels as vstate, so the choice is sent as
         * label text.
         */
        void joinVote(String id, String vstate, StringCallback callBack);
    }

    public interface View extends BaseView {

        void setVoteData(VoteInfoResponse response);

        void showVoteJoin();

        void showVoteResult();

        void voteIsTrue();
    }
}
