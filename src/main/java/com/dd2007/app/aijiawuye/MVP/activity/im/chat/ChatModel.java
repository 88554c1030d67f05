/*
 * Posts the typed text and the shop id to the user-centre keyword endpoint, with a missing shop id
 * sent as an empty string; the answer goes to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.chat;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ChatModel extends BaseModel implements ChatContract.Model {

    public ChatModel(String className) {
        super(className);
    }

    @Override
    public void queryKeywordSendMsg(String keyword, String shopId, BasePresenter<ChatContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.querykeywordsendmsg)
                .addParams("keyword", keyword)
                .addParams("shopId", shopId == null ? "" : shopId)
                .build()
                .execute(callBack);
    }
}
