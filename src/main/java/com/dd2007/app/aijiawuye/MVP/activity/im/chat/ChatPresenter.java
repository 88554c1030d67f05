/*
 * Sends the user's text to the model and passes a reply back to the View only when the parsed
 * answer has state true and non-empty data.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.chat;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {

    private ChatContract.Model mModel;

    public ChatPresenter(String className) {
        super(false);
        mModel = new ChatModel(className);
    }

    @Override
    public void queryKeywordSendMsg(String keyword, String shopId) {
        mModel.queryKeywordSendMsg(keyword, shopId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Only a message that matches one of the shop's keywords gets an automatic answer.
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                // A failed parse, a false state or empty data leaves the chat without a reply, and
                // no error is shown.
                if (bean != null && bean.isState() && !TextUtils.isEmpty(bean.getData())) {
                    getView().showReply(bean.getData());
                }
            }
        });
    }
}
