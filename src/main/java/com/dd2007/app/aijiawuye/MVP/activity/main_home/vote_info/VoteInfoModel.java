/*
 * Sends the two vote detail requests as POSTs. One fetches a vote's record by id and hands it to a
 * VoteInfoCallback. The other submits the chosen option and hands the raw reply to a
 * StringCallback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote_info;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.callback.VoteInfoCallback;
import com.zhy.http.okhttp.callback.StringCallback;

public class VoteInfoModel extends BaseModel implements VoteInfoContract.Model {

    public VoteInfoModel(String cName) {
        super(cName);
    }

    @Override
    public void getVoteInfo(String id, VoteInfoCallback callBack) {
        // Only the id is sent. The state code that Presenter.getVoteInfo takes is not part of this
        // request.
        initBaseOkHttpPOST()
                .url(UrlStore.wy.tpResult)
                .addParams("id", id)
                .build()
                .execute(callBack);
    }

    @Override
    public void joinVote(String id, String vstate, StringCallback callBack) {
        // "tpid" carries the vote id and "canyutp" carries the chosen label text.
        initBaseOkHttpPOST()
                .url(UrlStore.wy.canjiaToupiao)
                .addParams("tpid", id)
                .addParams("canyutp", vstate)
                .build()
                .execute(callBack);
    }
}
